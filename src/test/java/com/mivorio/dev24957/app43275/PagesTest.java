/*
 * Robolectric tests that run each check over all eight page activities, which are expected to
 * share the same WebView behaviour. They cover the asset URL each page loads, the navigation
 * extra, restoring state after recreation, the progress shown in the refresh menu item, the back
 * key stepping through history, handing downloads to the system, and the chrome client's
 * geolocation and database quota answers. Each test sets up a new activity for every class, so no
 * state carries over between pages.
 */
package com.mivorio.dev24957.app43275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * The order matters to DashboardTest, which expects grid position 4 to open the fifth class
     * here.
     */
    static final List<Class<? extends Activity>> PAGES = Arrays.asList(
            Custompage18427.class, Custompage18428.class, Custompage18430.class, Custompage18431.class,
            Custompage18432.class, Custompage18433.class, Custompage18450.class, Custompage18451.class);

    static WebView webView(Activity page) {
        return page.findViewById(R.id.webView1);
    }

    @Test
    public void eachPageLoadsItsDefaultUrl() {
        for (Class<? extends Activity> c : PAGES) {
            Activity page = Robolectric.setupActivity(c);
            assertEquals("file:///android_asset/" + c.getSimpleName() + "/index.html",
                    shadowOf(webView(page)).getLastLoadedUrl());
        }
    }

    @Test
    public void navigationPageExtraLoadsThatAsset() {
        for (Class<? extends Activity> c : PAGES) {
            // The extra starts with a slash and is appended straight after the page's asset
            // folder, giving for example .../Custompage18427/other.html.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), c)
                    .putExtra("com.mivorio.dev24957.app43275.NAVIGATION_PAGE", "/other.html");
            Activity page = Robolectric.buildActivity(c, intent).setup().get();
            assertEquals("file:///android_asset/" + c.getSimpleName() + "/other.html",
                    shadowOf(webView(page)).getLastLoadedUrl());
        }
    }

    @Test
    public void recreatedPageRestoresItsSavedState() {
        for (Class<? extends Activity> c : PAGES) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c).setup();
            // recreate saves and restores instance state, so the restored WebView reports the
            // visited URL only if the page saves and restores its WebView state.
            shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/visited.html");
            controller.recreate();
            WebView restored = webView(controller.get());
            assertEquals("file:///android_asset/visited.html", restored.getUrl());
        }
    }

    @Test
    public void loadingShowsProgressInRefreshItem() {
        for (Class<? extends Activity> c : PAGES) {
            // Only create runs here, so the options menu does not exist yet when the first page
            // load starts.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c).create();
            Activity page = controller.get();
            WebView web = webView(page);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // Started before the menu exists: the menu shows the progress when it is created.
            client.onPageStarted(web, "file:///android_asset/a.html", null);
            controller.start().postCreate(null).resume().visible();
            // While a load is running, the refresh item shows a ProgressBar; once onPageFinished
            // runs, it no longer does.
            assertTrue(page.findViewById(R.id.refresh) instanceof ProgressBar);
            client.onPageFinished(web, "file:///android_asset/a.html");
            assertFalse(page.findViewById(R.id.refresh) instanceof ProgressBar);
            client.onPageStarted(web, "file:///android_asset/b.html", null);
            assertTrue(page.findViewById(R.id.refresh) instanceof ProgressBar);
        }
    }

    @Test
    public void backStepsThroughHistoryBeforeLeaving() {
        for (Class<? extends Activity> c : PAGES) {
            Activity page = Robolectric.setupActivity(c);
            WebView web = webView(page);
            // While history can go back, the back key calls goBack and leaves the activity open.
            // Once it cannot, goBack is not called again, so the count stays at 1, and the
            // activity finishes.
            shadowOf(web).setCanGoBack(true);
            pressBack(page);
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertFalse(page.isFinishing());
            shadowOf(web).setCanGoBack(false);
            pressBack(page);
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertTrue(page.isFinishing());
        }
    }

    private static void pressBack(Activity page) {
        // Both the down and the up events are sent, as a real key press would send them.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void downloadIsHandedToTheSystem() {
        for (Class<? extends Activity> c : PAGES) {
            Activity page = Robolectric.setupActivity(c);
            String url = "http://localhost/file.zip";
            // The download must reach the system as an ACTION_VIEW intent carrying the same URL as
            // its data.
            shadowOf(webView(page)).getDownloadListener().onDownloadStart(url, "", "", "application/zip", 10);
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(url), started.getData());
        }
    }

    @Test
    public void chromeAnswersGeolocationOnlyWhenEnabledAndDoublesQuota() throws Exception {
        for (Class<? extends Activity> c : PAGES) {
            Activity page = Robolectric.setupActivity(c);
            WebChromeClient chrome = shadowOf(webView(page)).getWebChromeClient();
            List<String> answers = new ArrayList<>();
            // Each answer is recorded as origin, allow and retain joined together, so
            // "origintruefalse" means allowed but not retained.
            GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + allow + retain);
            chrome.onGeolocationPermissionsShowPrompt("origin", callback);
            // With geolocationEnabled false, the prompt is not answered at all.
            assertTrue(answers.isEmpty());
            // getDeclaredField looks only at the page class itself, so each page must declare this
            // field.
            c.getDeclaredField("geolocationEnabled").setBoolean(page, true);
            chrome.onGeolocationPermissionsShowPrompt("origin", callback);
            assertEquals(Arrays.asList("origintruefalse"), answers);

            // A one-element array, because the lambda cannot assign to a local variable.
            long[] quota = {0};
            chrome.onExceededDatabaseQuota("url", "db", 100, 300, 1000, q -> quota[0] = q);
            // The arguments are current quota 100, estimated size 300 and total quota 1000; the
            // expected 600 is twice the estimated size.
            assertEquals(600, quota[0]);
        }
    }
}
