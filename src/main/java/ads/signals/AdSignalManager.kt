/*
 * Holds twelve untyped fields whose meaning depends on which constructor filled them. The int and
 * shape-model constructors store corner treatments, corner sizes and edge treatments, and
 * toBuilder reads them back into a ShapeAppearanceModel. The Application constructor wires them
 * into a chain of cached providers and factories. The twelve-argument constructor stores
 * collaborators that fetchSignals and buildRequestParcel cast and call. Each reader casts fields
 * to the types its matching constructor stored, so calling it on an instance built another way
 * throws. getInstance keeps one process-wide instance built by the Application constructor.
 */
package ads.signals

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.gms.internal.ads.ar0
import com.google.android.gms.internal.ads.g9_2
import com.google.android.gms.internal.ads.np0
import com.google.android.gms.internal.ads.tq0
import com.google.android.gms.internal.ads.uf1
import com.google.android.gms.internal.ads.wr
import com.google.android.gms.internal.ads.x30
import com.google.android.gms.internal.ads.zq0
import com.belnonia.megapiano.activities.InstrumentActivity
import compat.IndexedProvider
import compat.IndexedTask
import edges.EdgeDefaults
import factories.ConstantFactory
import futures.AsyncResult
import helpers.FileHelper
import helpers.FutureChains
import inject.ValueProvider
import params.SignalParams
import requests.SignalCollector
import com.google.android.material.shape.CutCornerTreatment as CutCorner
import com.google.android.material.shape.AbsoluteCornerSize as FixedCornerSize
import com.google.android.material.shape.RoundedCornerTreatment as RoundCorner
import com.google.android.material.shape.ShapeAppearanceModel as ShapeModel

class AdSignalManager {
    /**
     * Holds the top-left corner for shapes, the instance itself in the Application constructor,
     * and the runner that both signal methods cast to ar0.
     */
    @JvmField
    var client: Any? = null
    @JvmField
    var store: Any? = null
    @JvmField
    var appInfo: Any? = null
    @JvmField
    var packageName: Any? = null
    @JvmField
    var list: Any? = null
    @JvmField
    var packageInfo: Any? = null
    @JvmField
    var provider: Any? = null
    @JvmField
    var label: Any? = null
    /**
     * Holds the top edge for shapes and a ContextScopedFactory in the Application constructor;
     * fetchSignals casts it to SignalCollector.
     */
    @JvmField
    var requestBuilder: Any? = null
    @JvmField
    var buildInfo: Any? = null
    @JvmField
    var options: Any? = null
    /**
     * Holds the left edge for shapes; fetchSignals casts it to x30 and calls b() before anything
     * else.
     */
    @JvmField
    var handler: Any? = null

    // Only variant 3 fills in the default corners, sizes and edges; any other leaves every field null
    constructor(variant: Int) {
        if (variant == 3) {
            this.client = RoundCorner()
            this.store = RoundCorner()
            this.appInfo = RoundCorner()
            this.packageName = RoundCorner()
            this.list = FixedCornerSize(0.0f)
            this.packageInfo = FixedCornerSize(0.0f)
            this.provider = FixedCornerSize(0.0f)
            this.label = FixedCornerSize(0.0f)
            this.requestBuilder = EdgeDefaults.createEdge()
            this.buildInfo = EdgeDefaults.createEdge()
            this.options = EdgeDefaults.createEdge()
            this.handler = EdgeDefaults.createEdge()
        }
    }

    /**
     * Builds a provider graph in which later factories take earlier providers. Each cast below
     * reads a field assigned above it, so the assignment order must stay as it is.
     */
    constructor(application: Application?) {
        this.client = this
        // The null check runs after client is already set; a null application throws with this
        // message before any provider is built.
        if (application == null) {
            throw NullPointerException("instance cannot be null")
        }
        val appFactory = ConstantFactory(2, application)
        this.store = appFactory
        this.appInfo = ProviderCache.of(DerivedFactory(appFactory, 0))
        this.packageName = ProviderCache.of(ConstantFactory(0, application.packageName))
        val selfProvider = IndexedProvider(25, this)
        this.list = selfProvider
        this.packageInfo = ProviderCache.of(DerivedFactory(selfProvider))
        val appInfoProvider = this.appInfo as ValueProvider
        this.provider = AppScopedFactory(appFactory, appInfoProvider)
        val labelProvider = ProviderCache.of(FileHelper(4, null))
        this.label = labelProvider
        val contextFactory = ContextScopedFactory(appFactory, appInfoProvider)
        this.requestBuilder = contextFactory
        val compositeFactory = CompositeFactory(labelProvider, contextFactory, appInfoProvider)
        this.buildInfo = compositeFactory
        val packageInfoProvider = this.packageInfo as ValueProvider
        val componentFactory = ComponentFactory(
            appFactory,
            this.packageName as ValueProvider,
            appInfoProvider,
            packageInfoProvider,
            this.provider as ValueProvider,
            compositeFactory,
            labelProvider
        )
        this.options = componentFactory

        // The handler caches an IndexedTask over the app info, the component factory and the
        // package info, with index 28.
        this.handler =
            ProviderCache.of(IndexedTask(appInfoProvider, componentFactory, packageInfoProvider, 28, 0))
    }

    /**
     * Stores each argument unchanged, but not in parameter order: signalCollector goes to
     * requestBuilder and params goes to buildInfo.
     */
    constructor(
        taskRunner: ar0?,
        adsSource: wr?,
        applicationInfo: ApplicationInfo?,
        str: String?,
        arrayList: ArrayList<*>?,
        packageInfo: PackageInfo?,
        settingsFuture: uf1?,
        params: SignalParams?,
        labelText: String?,
        signalCollector: SignalCollector?,
        requestConfig: np0?,
        signalHandler: x30?
    ) {
        this.client = taskRunner
        this.store = adsSource
        this.appInfo = applicationInfo
        this.packageName = str
        this.list = arrayList
        this.packageInfo = packageInfo
        this.provider = settingsFuture
        this.label = labelText
        this.requestBuilder = signalCollector
        this.buildInfo = params
        this.options = requestConfig
        this.handler = signalHandler
    }

    /**
     * Fills the defaults first, then replaces all twelve with the model's matching corner, size or
     * edge, so no default survives.
     */
    constructor(model: ShapeModel) {
        this.client = RoundCorner()
        this.store = RoundCorner()
        this.appInfo = RoundCorner()
        this.packageName = RoundCorner()
        this.list = FixedCornerSize(0.0f)
        this.packageInfo = FixedCornerSize(0.0f)
        this.provider = FixedCornerSize(0.0f)
        this.label = FixedCornerSize(0.0f)
        this.requestBuilder = EdgeDefaults.createEdge()
        this.buildInfo = EdgeDefaults.createEdge()
        this.options = EdgeDefaults.createEdge()
        this.handler = EdgeDefaults.createEdge()

        this.client = model.topLeftCorner
        this.store = model.topRightCorner
        this.appInfo = model.bottomRightCorner
        this.packageName = model.bottomLeftCorner
        this.list = model.topLeftCornerSize
        this.packageInfo = model.topRightCornerSize
        this.provider = model.bottomRightCornerSize
        this.label = model.bottomLeftCornerSize
        this.requestBuilder = model.topEdge
        this.buildInfo = model.rightEdge
        this.options = model.bottomEdge
        this.handler = model.leftEdge
    }

    /**
     * Uses the same field-to-side mapping as the model constructor. So
     * AdSignalManager(model).toBuilder() yields the same corners, sizes and edges as model.
     */
    fun toBuilder(): ShapeModel {
        return ShapeModel.builder()
            .setTopLeftCorner(client as CornerTreatment).setTopRightCorner(store as CornerTreatment)
            .setBottomRightCorner(appInfo as CornerTreatment).setBottomLeftCorner(packageName as CornerTreatment)
            .setTopLeftCornerSize(list as CornerSize).setTopRightCornerSize(packageInfo as CornerSize)
            .setBottomRightCornerSize(provider as CornerSize).setBottomLeftCornerSize(label as CornerSize)
            .setTopEdge(requestBuilder as EdgeTreatment).setRightEdge(buildInfo as EdgeTreatment)
            .setBottomEdge(options as EdgeTreatment).setLeftEdge(handler as EdgeTreatment).build()
    }

    /**
     * Calls b() on the handler, then collects signals into a fresh empty Bundle. It chains the
     * collected result under stage SIGNALS on the client and returns the chain's e().
     */
    fun fetchSignals(): tq0 {
        (handler as x30).b()

        val stage = zq0.SIGNALS
        val bundle = Bundle()
        val collector = requestBuilder as SignalCollector
        val collected = collector.collect(bundle)

        val chained = FutureChains.chain(collected, stage, client as ar0)
        val intermediateTask = chained.e()
        return intermediateTask
    }

    /**
     * Each call starts a new fetchSignals. That task and the provider's h() are passed together to
     * client.a under REQUEST_PARCEL. The combined task is continued with g9_2, built from this, 3
     * and the signal task.
     */
    fun buildRequestParcel(): tq0 {
        val firstSignalTask = fetchSignals()
        val stage = zq0.REQUEST_PARCEL

        val arrayOfSignalTasks = arrayOf<AsyncResult>(
            firstSignalTask,
            (provider as uf1).h() as AsyncResult
        )

        val taskA = (client as ar0).a(stage, arrayOfSignalTasks)

        val finalTask = g9_2(this, 3, firstSignalTask)
        val finalResultTask = taskA.j(finalTask)
        val tq0Task = finalResultTask.e()

        return tq0Task
    }

    companion object {
        @JvmField
        var instance: AdSignalManager? = null

        /**
         * Creates the singleton lazily while locked on the class object. Only the first caller's
         * application context is used; later callers get the same instance whatever activity they
         * pass.
         */
        @JvmStatic
        fun getInstance(instrumentActivity: InstrumentActivity): AdSignalManager {
            val synchronizedLock = AdSignalManager::class.java

            synchronized(synchronizedLock) {
                val currentInstance = instance
                if (currentInstance == null) {
                    val appContext = instrumentActivity.applicationContext as Application
                    val newInstance = AdSignalManager(appContext)
                    this.instance = newInstance

                    return newInstance
                }
                return currentInstance
            }
        }

        @JvmStatic
        fun releaseTarget(e: CornerTreatment?) {
            if (e is RoundCorner) {
                return
            }
            if (e is CutCorner) {
                return
            }
        }
    }
}
