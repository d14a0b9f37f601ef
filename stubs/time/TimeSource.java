// Stand-in for Firebase datatransport's Clock (not served by any registry).
package time;

public interface TimeSource {
}
