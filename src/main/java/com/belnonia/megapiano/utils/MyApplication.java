/*
 * Application class that installs MultiDex when its base context is attached. On create, it reads
 * a "premium_user" flag from private preferences. For non-premium users only, it registers itself
 * for activity callbacks and process lifecycle events, initializes the Mobile Ads SDK and creates
 * an AdManager. It tracks the last started activity while no ad is showing. When the whole process
 * comes to the foreground, it asks the AdManager to show an ad over that activity. For premium
 * users the manager stays null and none of these hooks are registered.
 */
package com.belnonia.megapiano.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import callbacks.ShowAdCallback;

import com.google.android.gms.ads.MobileAds;

import premium.AdManager;

public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public Activity currentActivity;
    public AdManager appOpenAdManager;
    public static final int UNSET_VALUE = 0;

    @Override
    public final void attachBaseContext(Context base) {
        installMultiDex(base);
    }

    /**
     * Try to install MultiDex
     *
     * @param context    countext used to install MultiDex
     */
    public final void installMultiDex(Context context) {
        // The base context must be attached first, because MultiDex.install(this) needs this
        // application's context.
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        SharedPreferences sharedPref =
                getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE);
        // A missing key defaults to false, so a fresh install is treated as non-premium.
        boolean premiumUserActivated = sharedPref.getBoolean("premium_user", false);

        if (!premiumUserActivated) {

            registerActivityLifecycleCallbacks(this);


            Log.d("appstudio-logs", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this, initializationStatus -> {
            });

            // Observing the process lifecycle makes onMoveToForeground fire when the app as a
            // whole starts, not on each activity change.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            appOpenAdManager = new AdManager(this);
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Log.d("appstudio-logs", "onMoveToForeground");
        // currentActivity stays null until onActivityStarted has recorded an activity, so no ad is
        // requested before then.
        if (currentActivity != null) {
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(currentActivity, new ShowAdCallback());
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("appstudio-logs", "onActivityCreated");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.d("appstudio-logs", "onActivityStarted");
        if (appOpenAdManager != null) {
            // An activity started while an ad is showing is not recorded, so currentActivity keeps
            // the earlier activity.
            if (!appOpenAdManager.isShowing) {
                currentActivity = activity;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d("appstudio-logs", "onActivityResumed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d("appstudio-logs", "onActivityPaused");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d("appstudio-logs", "onActivityStopped");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d("appstudio-logs", "onActivitySaveInstanceState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.d("appstudio-logs", "onActivityDestroyed");
    }
}
