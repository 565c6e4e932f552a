/*
 * Hosts one WebView page in an ActionBarSherlock activity, and hands action-bar, banner, analytics
 * and lifecycle hooks to helper classes. onCreate sets up the action bar and WebView, then loads
 * one of three things: an asset page named by the NAVIGATION_PAGE intent extra, the state saved by
 * onSaveInstanceState, or the URL in a string resource. The refresh menu item reloads the page and
 * also serves as the progress spinner. Lifecycle callbacks pass pause and resume to the WebView by
 * reflection and start or stop cookie syncing, which needs the CookieSyncManager instance created
 * in onCreate.
 */
package com.mivorio.dev24957.app43275;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage18433 extends SherlockActivity {

    /**
     * Shared by all instances of this activity; it supplies the home-button icon looked up by the
     * name "button_grid".
     */
    private static IconLookup iconFactory;

    static {
        iconFactory = new IconLookup();
    }

    WebView webView;
    /**
     * A value of -1 means no mode has been chosen yet, so onCreate asks ActionBarHelper for one;
     * onStart reapplies whatever value is held here.
     */
    int actionBarMode = -1;
    private int defaultMode = -1;
    boolean loadImagesEnabled = true;
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    /**
     * One flag drives four WebView settings: built-in zoom controls, zoom support, overview mode
     * and wide viewport.
     */
    private boolean zoomControlsEnabled = true;
    /**
     * Assigned only in onCreateOptionsMenu, so it is null until the menu exists, and until then
     * the loading-indicator methods do nothing.
     */
    private MenuItem refreshMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage18433);


        // A mode already assigned before onCreate is kept; only the -1 default is replaced.
        if (actionBarMode == -1) actionBarMode = ActionBarHelper.getActionBarMode(this);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setUpHomeButton(actionBar, false, iconFactory.getIcon(this, "button_grid"));
            ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
        }


        // This must run before onResume and onPause call CookieSyncManager.getInstance(), because
        // those calls use the instance created here.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClient18433(this));


        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }


        webView.setWebViewClient(new WebClient18433(this));
        webView.getSettings().setJavaScriptEnabled(true);


        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);


        webView.getSettings().setDatabaseEnabled(true);
        // Web SQL databases are stored under the app's private databases directory, whose path is
        // built from the package name.
        String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);


        // ECLAIR_MR1 is API 7, so plugin state is set only on API 8 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }


        webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        webView.getSettings().setSupportZoom(zoomControlsEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        webView.getSettings().setUseWideViewPort(zoomControlsEnabled);


        webView.setDownloadListener(new DownloadListener18433(this));

        //see if then have spec'd a webpage within the /assets folder
        String page = "";
        Intent pageIntent = this.getIntent();
        if (pageIntent != null) {
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // initial value.
            page = pageIntent.getStringExtra("com.mivorio.dev24957.app43275.NAVIGATION_PAGE");
        }

        if (page != null && !page.equals("")) {
            String f = "file:///android_asset/" + "Custompage18433" + page;
            webView.loadUrl(f);

        } else {
            // Saved WebView state is restored only when no page extra was given; with an extra,
            // the asset page is loaded fresh even after the activity is recreated.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage18433_webview_content));
            }
        }

        ActivityHooks.setUpBanner(this, (LinearLayout) findViewById(R.id.contentLayout), BannerPosition.NONE);

        AnalyticsTracker.track(this);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only dialog id 0 is built here; any other id goes to the superclass.
        switch (id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getSupportMenuInflater();

        // Both menu resources inflate into the same menu, so the WebView items and the default
        // items appear together.
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);

        refreshMenuItem = menu.findItem(R.id.refresh);

        // Puts the spinner back when the menu is rebuilt while showProgress is set.
        if (showProgress) {
            showLoadingIndicator();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:

                if (webView != null) webView.reload();

                break;
            default:
                // Other items go to ActionBarHelper first; only items it does not handle reach the
                // superclass, whose answer becomes the result.
                if (!ActionBarHelper.handleOptionsItem(this, item)) {
                    result = super.onOptionsItemSelected(item);
                }
        }
        return result;
    }

    /**
     * Replaces the refresh item with an indeterminate progress layout; hideLoadingIndicator undoes
     * this by clearing the action view.
     */
    protected final void showLoadingIndicator() {
        if (refreshMenuItem != null)
            refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideLoadingIndicator() {
        if (refreshMenuItem != null)
            refreshMenuItem.setActionView(null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // The Back key is consumed while the WebView has history; once the history is empty,
            // super handles the key and onBackPressed runs.
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        ActivityHooks.onActivityResumed(this);
    }


    protected void onPause() {
        // The hook runs before super.onPause, the reverse of onResume, where the hook runs last.
        ActivityHooks.onActivityPaused(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }


    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes WebView history into the same bundle that onCreate later passes to restoreState.
        webView.saveState(outState);
    }


    protected void onDestroy() {
        ActivityHooks.onActivityDestroyed(this);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ActivityHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }


    protected void onStart() {
        super.onStart();
        ActivityHooks.onActivityStarted(this);

        // Reapplies the mode chosen in onCreate each time the activity becomes visible.
        ActionBarHelper.restoreActionBarMode(getSupportActionBar(), actionBarMode);

    }

    protected void onStop() {
        super.onStop();

        ActivityHooks.onActivityStopped(this);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it on this activity's
     * WebView; it does nothing while webView is null.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            // calls the WebView method by reflection; a missing method is ignored
            try {
                // Access failures and exceptions thrown inside the invoked method are also
                // swallowed, so the lifecycle callback always carries on.
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }


}
