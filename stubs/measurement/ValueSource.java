// Stand-in for Firebase Analytics' internal flag value source (com.google.android.gms.measurement;
// not served by any registry): read gives a measurement flag's current value.
package measurement;

public interface ValueSource {
    Object read();
}
