package p1;

import android.os.Bundle;

import com.google.common.base.Function;

/**
 * Small functions a media library merged into one class (obfuscated copy); kind picks the function.
 * Kind 8 turns a subtitle cue (its text) into the bundle it is sent in, the text under "0".
 */
public final class q_2 implements Function<Object, Object> {
    public final int kind;

    public q_2(int kind) {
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
