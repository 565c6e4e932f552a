/*
 * Relays the pages' lifecycle events as static calls, where only setUpBanner, onActivityResumed
 * and onActivityPaused reach the single banner and every other hook does nothing.
 */
package com.mivorio.dev24957.app43275;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Lifecycle hooks the pages call; the banner is the only part that listens.
 */
public final class ActivityHooks {

    /**
     * Created once and shared by every page; the activity is passed in on each call rather than
     * stored.
     */
    private static final BannerBase banner = new DisabledBanner();

    public static void beforeStartActivity() {}

    public static void setUpBanner(Activity activity, ViewGroup layout, BannerPosition position) {
        banner.show(activity, layout, position);
    }

    public static void onActivityStarted(Activity activity) {}

    public static void onActivityResumed(Activity activity) {
        banner.onResume(activity);
    }

    public static void onActivityPaused(Activity activity) {
        banner.onPause(activity);
    }

    public static void onActivityStopped(Activity activity) {}

    public static void onActivityDestroyed(Activity activity) {}

    public static void onActivityBackPressed(Activity activity) {}
}
