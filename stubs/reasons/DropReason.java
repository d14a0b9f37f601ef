// Stand-in for Firebase datatransport's LogEventDropped.Reason (not served by any registry); the
// misspelt INVALID_PAYLOD is the SDK's own name.
package reasons;

public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
