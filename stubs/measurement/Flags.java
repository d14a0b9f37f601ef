// Stand-in for Firebase Analytics' internal flag list (com.google.android.gms.measurement; not
// served by any registry): ALL holds the measurement flags that have been defined.
package measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Flags {
    public static final List<Object> ALL = Collections.synchronizedList(new ArrayList<Object>());

    private Flags() {
    }
}
