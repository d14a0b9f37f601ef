/*
 * Runs when the consent form fails to load or show: it logs the error and still starts ads if the
 * stored consent state already allows ad requests.
 */
package app.ui.callbacks;

import android.util.Log;

import com.belnonia.megapiano.activities.InstrumentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentLoadErrorHandler {
    public final InstrumentActivity activity;

    public ConsentLoadErrorHandler(InstrumentActivity activity) {
        this.activity = activity;
    }

    public final void loadAndShowError(FormError error) {
        final InstrumentActivity activity = this.activity;

        Log.w("samplestudio-logs", "loadAndShowError: " + error);
        ConsentInformation consentInformation = activity.consentInformation;

        // Ads start only when canRequestAds is true; otherwise this handler does nothing beyond
        // logging.
        if (consentInformation.canRequestAds()) {
            activity.initializeAds();
        }
    }
}
