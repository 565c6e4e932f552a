// Stand-in for the app's analytics service, which does not exist here: each report is only
// written to the log.
package com.mivorio.dev24957.app43275;

import android.app.Activity;
import android.util.Log;

public final class AnalyticsTracker {

    public static void track(Activity activity) {
        Log.i("AnalyticsTracker", activity.getClass().getName());
    }
}
