package futures;

import com.google.common.util.concurrent.ListenableFuture;

/** The pending result of one stage of the ad request (a listenable future of that stage's value). */
public interface AsyncResult extends ListenableFuture<Object> {
}
