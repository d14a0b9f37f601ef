/*
 * Robolectric tests of AdSignalManager: its shape constructors either build default corners or
 * reuse an existing ShapeAppearanceModel's parts, and its request parcel merges collected signals
 * with the package name and label while the handler counts each signal fetch.
 */
package ads.signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ar0;
import com.google.android.gms.internal.ads.tq0;
import com.google.android.gms.internal.ads.uf1;
import com.google.android.gms.internal.ads.x30;
import com.google.android.gms.internal.ads.zq0;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import requests.SignalCollector;

@RunWith(RobolectricTestRunner.class)
public class AdSignalManagerTest {

    @Test
    public void shapeVariantsBuildDefaultsOrCopyTheModel() {
        // Built from the int 3, the model has rounded corners of size zero.
        ShapeAppearanceModel defaults = new AdSignalManager(3).toBuilder();
        assertTrue(defaults.getTopLeftCorner() instanceof RoundedCornerTreatment);
        assertEquals(0f, defaults.getBottomRightCornerSize().getCornerSize(null), 0f);

        ShapeAppearanceModel cut = ShapeAppearanceModel.builder()
                .setAllCorners(new CutCornerTreatment()).setAllCornerSizes(8f).build();
        // Built from an existing model, the result holds the very same treatment and edge
        // instances, checked by identity, along with the 8 px corner sizes.
        ShapeAppearanceModel copy = new AdSignalManager(cut).toBuilder();
        assertSame(cut.getTopRightCorner(), copy.getTopRightCorner());
        assertSame(cut.getLeftEdge(), copy.getLeftEdge());
        assertEquals(8f, copy.getBottomLeftCornerSize().getCornerSize(null), 0f);
    }

    @Test
    public void requestParcelWaitsForSignalsAndSettingsAndNotifiesHandlerPerFetch() throws Exception {
        x30 handler = new x30();
        // A single signal source that writes signal=on into the bundle it is given; the parcel is
        // expected to carry it under the signals key.
        SignalCollector collector = new SignalCollector(Collections.singletonList(bundle -> {
            bundle.putString("signal", "on");
            return Unit.INSTANCE;
        }));
        // The runner is given a direct executor, so tasks it submits there run on the test thread.
        ar0 runner = new ar0(MoreExecutors.directExecutor());
        // The settings source is built on an already completed future holding "settings".
        uf1 settings = new uf1(new tq0(zq0.SIGNALS, Futures.immediateFuture("settings")));
        // Arguments the parcel doesn't read are null; the package name and label are read back
        // from the parcel below.
        AdSignalManager manager = new AdSignalManager(runner, null, null, "com.example", null, null,
                settings, null, "label", collector, null, handler);

        // get() waits for the parcel future, whose result is then cast to Bundle.
        Bundle parcel = (Bundle) manager.buildRequestParcel().get();

        assertEquals("on", parcel.getBundle("signals").getString("signal"));
        assertEquals("com.example", parcel.getString("package_name"));
        assertEquals("label", parcel.getString("label"));
        // buildRequestParcel fetches the signals itself, so the handler hears of one request here.
        assertEquals(1, handler.requests);
        // A direct fetchSignals call adds one more request, so the handler is notified once per
        // fetch.
        manager.fetchSignals();
        assertEquals(2, handler.requests);
    }
}
