/*
 * Robolectric tests that run each page class in PagesTest.PAGES through the shared action bar
 * behaviour: the grid home icon and its return to the dashboard, the hidden mode, refresh, About,
 * and falling through for unknown items. Each loop pass builds a fresh activity, so counters and
 * started intents do not carry over from one page to the next.
 */
package com.mivorio.dev24957.app43275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    @Test
    public void homeShowsGridIconAndGoesToDashboard() {
        for (Class<? extends Activity> c : PagesTest.PAGES) {
            Activity page = Robolectric.setupActivity(c);
            ImageView home = page.findViewById(android.R.id.home);
            assertEquals(R.drawable.button_grid, shadowOf(home.getDrawable()).getCreatedFromResId());
            shadowOf(page).clickMenuItem(android.R.id.home);
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(Activity000.class.getName(), started.getComponent().getClassName());
            // Masking checks only that CLEAR_TOP is set, so other flags the launcher may add do
            // not fail the test.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Test
    public void hiddenModeHidesTheBarOnCreateAndOnEveryStart() throws Exception {
        for (Class<? extends Activity> c : PagesTest.PAGES) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c);
            // Set by reflection before setup so that onCreate already sees mode 1; each page class
            // must declare an int field with exactly this name.
            c.getDeclaredField("actionBarMode").setInt(controller.get(), 1);
            controller.setup();
            ActionBar bar = ((SherlockActivity) controller.get()).getSupportActionBar();
            assertFalse(bar.isShowing());
            // Showing the bar by hand and then restarting proves the mode is applied again on
            // start, not only on create.
            bar.show();
            controller.pause().stop().restart().start();
            assertFalse(bar.isShowing());
        }
    }

    @Test
    public void refreshReloadsTheWebView() {
        for (Class<? extends Activity> c : PagesTest.PAGES) {
            Activity page = Robolectric.setupActivity(c);
            shadowOf(page).clickMenuItem(R.id.refresh);
            // Exactly one reload per click, counted from zero on the freshly built page.
            assertEquals(1, shadowOf(PagesTest.webView(page)).getReloadInvocations());
        }
    }

    @Test
    public void aboutShowsTheAboutDialog() {
        for (Class<? extends Activity> c : PagesTest.PAGES) {
            Activity page = Robolectric.setupActivity(c);
            shadowOf(page).clickMenuItem(R.id.about);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(page.getString(R.string.app_name), shadowOf(dialog).getTitle());
        }
    }

    @Test
    public void unhandledItemGoesToTheSuperclass() {
        for (Class<? extends Activity> c : PagesTest.PAGES) {
            SherlockActivity page = (SherlockActivity) Robolectric.setupActivity(c);
            // Clears dialogs left by earlier pages, so a null latest dialog below means this click
            // opened none.
            ShadowDialog.reset();
            // Id 12345 is neither home, refresh nor about, so the page must fall through and
            // report the item as unhandled, starting nothing.
            assertFalse(page.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(12345))));
            assertNull(shadowOf(page).getNextStartedActivity());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
