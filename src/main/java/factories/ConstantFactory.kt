package factories

import inject.ValueProvider

/** Provides the value it was built with (kind tells which factory the caller meant). */
class ConstantFactory(@JvmField val kind: Int, private val value: Any?) : ValueProvider {
    override fun get(): Any? = value
}
