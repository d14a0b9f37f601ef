// Stand-in for Google Mobile Ads' internal flag registry (not served by any registry): flags.read
// gives a flag's value, which is its default as no server config is fetched.
package adconfig;

import com.google.android.gms.internal.ads.ce;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(ce flag) {
            return flag.defaultValue;
        }
    }
}
