package com.belnonia.megapiano;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

/** What several screen tests need from the platform and the network. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Android creates the manifest's providers at start; Picasso takes its context from its own. */
    public static void registerPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belnonia.megapiano.com.squareup.picasso");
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
