// Stand-in for the javax.inject-style Provider of Firebase datatransport's generated factories
// (not served by any registry).
package inject;

public interface ValueProvider {
    Object get();
}
