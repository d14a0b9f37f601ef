package app.input;

import android.util.Log;

import java.util.List;

/**
 * Background task over a list of files; kind 27 reports the list it was given with its value.
 */
public final class ListTask implements Runnable {
    public final Integer value;
    public final int kind;
    public final List<?> files;

    public ListTask(Integer value, int kind, List<?> files) {
        this.value = value;
        this.kind = kind;
        this.files = files;
    }

    @Override
    public void run() {
        Log.d("appstudio-logs", "task " + kind + " value " + value + ": " + files.size() + " files " + files);
    }
}
