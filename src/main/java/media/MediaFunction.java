package media;

import android.os.Bundle;

import com.google.common.base.Function;

/**
 * Small media functions in one class; kind picks the function.
 * Kind 8 turns a subtitle cue (its text) into the bundle it is sent in, the text under "0".
 */
public final class MediaFunction implements Function<Object, Object> {
    public final int kind;

    public MediaFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 8:
                Bundle bundle = new Bundle();
                bundle.putCharSequence("0", (CharSequence) item);
                return bundle;
            default:
                throw new IllegalStateException("Unknown function kind " + kind);
        }
    }
}
