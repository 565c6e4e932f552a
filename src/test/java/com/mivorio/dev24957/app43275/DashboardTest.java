/*
 * Robolectric tests for the dashboard activity: its grid of eight entries and their icons, the
 * icon loader's cache and bounds, the image target's tag check, the click that opens a page, and
 * the launcher's reflective fallback for names that are not activities. Icon requests finish on
 * the loader's worker thread, so each icon test calls awaitIcons before it asserts anything. The
 * Runner class is the reflection target and records every call in a static list.
 */
package com.mivorio.dev24957.app43275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Joins the worker thread first so that it has finished, then idles the main looper so that
     * any deliveries it queued there run; idling before the join could miss them.
     */
    private static void awaitIcons(IconLoader loader) throws InterruptedException {
        loader.thread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardShowsEachPageWithItsIcon() throws Exception {
        Activity000 dashboard = Robolectric.setupActivity(Activity000.class);
        awaitIcons(dashboard.iconLoader);
        GridView grid = (GridView) dashboard.findViewById(R.id.grid);
        String[] labels = dashboard.getResources().getStringArray(R.array.activity_000_labels);
        TypedArray icons = dashboard.getResources().obtainTypedArray(R.array.activity_000_icons);
        // Eight children are expected, one for each entry in the labels and icons arrays.
        assertEquals(8, grid.getChildCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(labels[i], ((TextView) grid.getChildAt(i).findViewById(R.id.label)).getText().toString());
            Drawable icon = ((ImageView) grid.getChildAt(i).findViewById(R.id.icon)).getDrawable();
            // Compares resource ids rather than drawables, since each ImageView holds its own
            // Drawable instance.
            assertEquals(icons.getResourceId(i, 0), shadowOf(icon).getCreatedFromResId());
        }
    }

    @Test
    public void secondRequestIsServedFromTheCache() throws Exception {
        Activity000 dashboard = Robolectric.setupActivity(Activity000.class);
        // A fresh loader with its own cache, so the first request below misses the cache and the
        // second hits it.
        IconLoader loader = new IconLoader(new LruDrawableCache(dashboard), dashboard);
        List<Drawable> delivered = new ArrayList<>();
        loader.loadIcon(1, delivered::add);
        awaitIcons(loader);
        loader.loadIcon(1, delivered::add);
        awaitIcons(loader);
        assertEquals(2, delivered.size());
        // On a cache hit the listener gets a new Drawable object that wraps the same cached
        // Bitmap, so the drawables differ but their bitmaps are identical.
        assertNotSame(delivered.get(0), delivered.get(1));
        assertSame(((BitmapDrawable) delivered.get(0)).getBitmap(), ((BitmapDrawable) delivered.get(1)).getBitmap());
    }

    @Test
    public void indexOutsideTheArrayDeliversNothing() throws Exception {
        Activity000 dashboard = Robolectric.setupActivity(Activity000.class);
        IconLoader loader = new IconLoader(new LruDrawableCache(dashboard), dashboard);
        List<Drawable> delivered = new ArrayList<>();
        // -1 and 8 sit just outside the valid indices 0 to 7, and neither may reach the listener.
        loader.loadIcon(-1, delivered::add);
        loader.loadIcon(8, delivered::add);
        awaitIcons(loader);
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void viewTaggedForNewerRequestDropsOlderIcon() {
        ImageView image = new ImageView(Robolectric.setupActivity(Activity000.class));
        // Tag 2 marks the view as waiting for request 2, so a result for request 1 arriving late
        // must leave it empty.
        image.setTag(2);
        new ImageViewTarget(image, 1).onDrawableLoaded(new ColorDrawable());
        assertNull(image.getDrawable());
    }

    @Test
    public void clickOpensThePageWithClearTop() {
        Activity000 dashboard = Robolectric.setupActivity(Activity000.class);
        GridView grid = (GridView) dashboard.findViewById(R.id.grid);
        // Position 4 is the fifth entry, which is expected to open Custompage18432, the fifth
        // class in PagesTest.PAGES.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Custompage18432.class.getName(), started.getComponent().getClassName());
        // Masking with the flag checks only the CLEAR_TOP bit, so any other flags on the intent do
        // not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static class Runner {
        /**
         * Static, so the instance that the launcher creates by reflection writes to the same list
         * the test reads; the test clears it first.
         */
        static final List<Object> calls = new ArrayList<>();

        public void runIntent(Activity activity) {
            calls.add(activity);
        }

        /**
         * Records the call and then throws, so the test also shows that the exception does not
         * escape launch.
         */
        public void runIntent(Context context) {
            calls.add(context);
            throw new IllegalStateException();
        }
    }

    @Test
    public void classThatIsNoActivityGetsEachRunIntentCalled() {
        Activity000 dashboard = Robolectric.setupActivity(Activity000.class);
        Runner.calls.clear();
        // The nested class is named by its binary name without the package prefix.
        ActivityLauncher.launch(dashboard, "DashboardTest$Runner", "Runner");
        // Both overloads must be called with the dashboard, and no activity may be started.
        assertEquals(Arrays.asList(dashboard, dashboard), Runner.calls);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void unknownNameStartsNothing() {
        Activity000 dashboard = Robolectric.setupActivity(Activity000.class);
        // A class name that cannot be resolved must neither throw nor start an activity.
        ActivityLauncher.launch(dashboard, "NoSuchPage", "No such page");
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
