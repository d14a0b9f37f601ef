// Stand-in for Firebase Analytics' internal component base (com.google.android.gms.measurement; not
// served by any registry): a part of a MeasurementHost.
package measurement;

public class ScopedComponent {
    public Object host;
}
