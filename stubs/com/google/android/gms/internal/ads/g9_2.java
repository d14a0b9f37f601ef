// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.g9_2 (not
// served by any registry): R8-merged callables, kind picks one. Kind 3 is the last step of the
// request parcel: once the signals task is done it puts the signals and the app data the signal
// manager holds into one bundle.
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.concurrent.Callable;

import ads.signals.AdSignalManager;

public final class g9_2 implements Callable<Object> {
    private final Object target;
    public final int kind;
    private final tq0 task;

    public g9_2(Object target, int kind, tq0 task) {
        this.target = target;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object call() throws Exception {
        if (kind != 3) {
            throw new UnsupportedOperationException("g9_2 kind " + kind);
        }
        AdSignalManager manager = (AdSignalManager) target;
        Bundle parcel = new Bundle();
        parcel.putBundle("signals", (Bundle) task.get());
        parcel.putParcelable("application_info", (ApplicationInfo) manager.appInfo);
        parcel.putString("package_name", (String) manager.packageName);
        parcel.putParcelable("package_info", (PackageInfo) manager.packageInfo);
        parcel.putString("label", (String) manager.label);
        return parcel;
    }
}
