// Stand-in for Google Play services' ApiException (com.google.android.gms.common.api; not served by
// any registry): a failed call with its status code.
package api;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(int statusCode) {
        super(statusCode + ": ");
        this.status = new Status(statusCode);
    }

    public static final class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
