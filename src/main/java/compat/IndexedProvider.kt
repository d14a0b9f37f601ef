package compat

import inject.ValueProvider

/** Provides the component it was built with; id names the binding the component asked for. */
class IndexedProvider(@JvmField val id: Int, private val component: Any) : ValueProvider {
    override fun get(): Any = component
}
