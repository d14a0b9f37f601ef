// Stand-in for Firebase datatransport's Uploader (not served by any registry): the event store and
// the client-metrics store it writes to (one store may play both).
package upload;

public final class EventUploader {
    public final Object eventStore;
    public final Object metricsStore;

    public EventUploader(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
