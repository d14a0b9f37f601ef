// Stand-in for Google Mobile Ads' internal service locator (not served by any registry): only its
// exception reporter, which logs what it is given.
package adservices;

import android.util.Log;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    public static final class ExceptionReporter {
        public void report(String where, Throwable error) {
            Log.w("AdsExceptionReporter", where, error);
        }
    }
}
