// Stand-in for Google Play services' PlatformVersion (not served by any registry).
package platform;

import android.os.Build;

public final class Versions {
    private Versions() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
