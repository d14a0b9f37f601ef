package common;

import com.belnonia.megapiano.activities.InstrumentActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ui.callbacks.ConsentLoadErrorHandler;

/**
 * Consent information is up to date (kind 3: the instrument's consent flow): the consent form is
 * loaded and shown when required; when it closes, ConsentLoadErrorHandler takes over.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object target;

    public ConsentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        InstrumentActivity activity = (InstrumentActivity) target;
        ConsentLoadErrorHandler handler = new ConsentLoadErrorHandler(activity);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, handler::loadAndShowError);
    }
}
