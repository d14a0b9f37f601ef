package ads.signals

import android.content.Context
import inject.ValueProvider

/** Wraps a provider so its value is built once (on the first get()) and shared afterwards. */
object ProviderCache {
    @JvmStatic
    fun of(provider: ValueProvider): ValueProvider = provider as? Cached ?: Cached(provider)

    private class Cached(private var delegate: ValueProvider?) : ValueProvider {
        private var value: Any? = null

        @Synchronized
        override fun get(): Any? {
            val source = delegate ?: return value
            value = source.get()
            delegate = null
            return value
        }
    }
}

/** kind 0: the ApplicationInfo of the context the source gives; any other kind: the source's value. */
class DerivedFactory(private val source: ValueProvider, private val kind: Int = 1) : ValueProvider {
    override fun get(): Any? {
        val value = source.get()
        return if (kind == 0) (value as Context).applicationInfo else value
    }
}

/** A provider-graph step: get() asks each provider it needs, in order, and gives their values as a list. */
open class DependentFactory(private vararg val inputs: ValueProvider) : ValueProvider {
    override fun get(): Any? = inputs.map { it.get() }
}

class AppScopedFactory(application: ValueProvider, appInfo: ValueProvider) :
    DependentFactory(application, appInfo)

class ContextScopedFactory(application: ValueProvider, appInfo: ValueProvider) :
    DependentFactory(application, appInfo)

class CompositeFactory(label: ValueProvider, context: ValueProvider, appInfo: ValueProvider) :
    DependentFactory(label, context, appInfo)

class ComponentFactory(
    application: ValueProvider,
    packageName: ValueProvider,
    appInfo: ValueProvider,
    packageInfo: ValueProvider,
    settings: ValueProvider,
    composite: ValueProvider,
    label: ValueProvider,
) : DependentFactory(application, packageName, appInfo, packageInfo, settings, composite, label)
