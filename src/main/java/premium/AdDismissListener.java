/*
 * Callback run when an app open ad flow ends, whether an ad was shown or not.
 */
package premium;

public interface AdDismissListener {
    void onComplete();
}
