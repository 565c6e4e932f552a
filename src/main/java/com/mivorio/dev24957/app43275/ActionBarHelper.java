package com.mivorio.dev24957.app43275;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up and menu handling shared by the pages.
 */
public final class ActionBarHelper {

    /**
     * The app's action bar mode: 0 shows the bar, 1 hides it.
     */
    public static int getActionBarMode(Context context) {
        return context.getResources().getInteger(R.integer.action_bar_mode);
    }

    public static void applyActionBarMode(Activity activity, ActionBar actionBar, int mode) {
        restoreActionBarMode(actionBar, mode);
    }

    public static void restoreActionBarMode(ActionBar actionBar, int mode) {
        if (actionBar == null) return;
        if (mode == 1) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }

    public static void setUpHomeButton(ActionBar actionBar, boolean showUp, int icon) {
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(showUp);
        actionBar.setIcon(icon);
    }

    /**
     * Home goes back to the dashboard and About shows dialog 0; any other item is left to the
     * caller.
     */
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(activity, Activity000.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.launch(activity, intent);
                return true;
            case R.id.about:
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }
}
