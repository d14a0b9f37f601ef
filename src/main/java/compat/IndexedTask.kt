package compat

import inject.ValueProvider

/**
 * A provider-graph step that needs three others: get() asks each of them, in order, and gives their
 * values as a list. id and flags name the binding.
 */
class IndexedTask(
    private val first: ValueProvider,
    private val second: ValueProvider,
    private val third: ValueProvider,
    @JvmField val id: Int,
    @JvmField val flags: Int,
) : ValueProvider {
    override fun get(): Any = listOf(first.get(), second.get(), third.get())
}
