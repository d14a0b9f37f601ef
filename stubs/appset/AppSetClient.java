// Stand-in for Google Play services' AppSet client (com.google.android.gms.appset; not served by any
// registry). There are no Play services here, so the app set ID is never available.
package appset;

import tasks.TaskState;

public final class AppSetClient {
    public final AppSetClient fallback;

    public AppSetClient(AppSetClient fallback) {
        this.fallback = fallback;
    }

    public TaskState getAppSetIdInfo() {
        TaskState task = new TaskState();
        task.setException(new api.ApiFailure(17));
        return task;
    }
}
