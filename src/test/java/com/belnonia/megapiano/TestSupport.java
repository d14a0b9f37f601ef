package com.belnonia.megapiano;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

/** What several screen tests need from the platform and the network. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Creates the manifest's providers, as Android does when it starts the app's process (Robolectric does not). */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcessLifecycle(app);
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * Every test runs in one JVM, so the process lifecycle singleton still counts the screens earlier tests
     * started and holds their applications as observers; a new process has neither.
     */
    @SuppressWarnings("unchecked")
    private static void newProcessLifecycle(Application app) throws ReflectiveOperationException {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        for (Map.Entry<LifecycleObserver, ?> observer : (Iterable<Map.Entry<LifecycleObserver, ?>>) observers.get(registry)) {
            if (observer.getKey() != app) {
                registry.removeObserver(observer.getKey());
            }
        }
        for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
    }

    /** Serves the kit/loop site on the port the app's URL settings name. */
    public static MockWebServer startSite(Dispatcher dispatcher) throws IOException {
        MockWebServer site = new MockWebServer();
        site.setDispatcher(dispatcher);
        site.start(8123);
        return site;
    }

    /** Runs the main looper until the background work the app started has shown its result. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
