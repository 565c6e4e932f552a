/*
 * Shows one page in a full-screen WebView under an ActionBarSherlock action bar, and passes each
 * lifecycle step to ActivityHooks. onCreate sets up the action bar and configures the WebView,
 * then picks what to load. It loads a bundled asset named by an intent extra if one is given,
 * otherwise a saved WebView state, otherwise a URL from string resources. The webView field is
 * shared by the lifecycle, key and menu handlers, so they depend on onCreate having run first.
 * CookieSyncManager.createInstance in onCreate must come before the getInstance calls in onPause
 * and onResume.
 */
package com.mivorio.dev24957.app43275;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage18430 extends SherlockActivity  {

    /**
     * Static, so every instance of this activity shares one IconLookup; onCreate asks it for the
     * home button icon.
     */
    static private IconLookup iconLookup = new IconLookup();

	// Calls a no-argument WebView method by name, ignoring it if unavailable
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				// Reflection resolves the method at run time. A missing method, an access failure
				// or an exception thrown inside it is caught below and ignored, so onPause and
				// onResume carry on.
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException ex) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Set in onCreateOptionsMenu. It stays null until the menu exists, or if neither inflated menu
	 * has a refresh item, which is why both progress methods check it.
	 */
	private MenuItem refreshItem;
	
	/**
	 * Swaps the refresh button for an indeterminate spinner layout; hideRefreshProgress restores
	 * the plain button by clearing the action view.
	 */
	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The hook runs before super because the default back handling can finish the activity.
		ActivityHooks.onActivityBackPressed(this);

		super.onBackPressed();
	}

	/**
	 * Starts at -1 so onCreate loads the mode once per instance. onStart reapplies it on every
	 * start.
	 */
	int actionBarMode = -1;
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The layout must be set before the findViewById calls below; it supplies webView1 and
        // contentLayout.
        setContentView(R.layout.custompage18430);
        
        // Set up ActionBar
        if (actionBarMode == -1) actionBarMode = ActionBarHelper.getActionBarMode(this);
        // The mode loaded above is applied only when an action bar exists; onStart applies it
        // again later.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setUpHomeButton(actionBar,false,iconLookup.getIcon(this, "button_grid"));
            ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
        }
        
    	// Must run before CookieSyncManager.getInstance in onPause and onResume, which throws
    	// IllegalStateException if no instance was created.
    	android.webkit.CookieSyncManager.createInstance(this);
        webView= (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage18430ChromeClient(this));
		// geolocationEnabled starts false, so this runs only if the flag is set to true before
		// onCreate.
		if (geolocationEnabled) {
	        webView.getSettings().setGeolocationEnabled(true);
		}
        webView.setWebViewClient(new Custompage18430WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // For example, a package name of a.b gives /data/data/a.b/databases/ as the storage path
        // for the WebView database API.
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);
        // WebSettings.PluginState exists from API 8, so the call is made only above ECLAIR_MR1
        // (API 7).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
        }
        // All four settings follow the one flag. When it is true, built-in zoom controls, zoom
        // support, overview mode and wide viewport are all on; when it is false, all four are off.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Custompage18430DownloadListener(this));

		// getStringExtra returns null when the extra is absent, so the check below treats null and
		// empty the same.
		String page = "";
		Intent myIntent = getIntent();
        if (myIntent != null) {
        	page = myIntent.getStringExtra("com.mivorio.dev24957.app43275.NAVIGATION_PAGE");
        }
        if (page != null && !page.equals("")) {
        	page = "file:///android_asset/Custompage18430" + page;
        	webView.loadUrl(page);
        } else if (state != null) {
        	webView.restoreState(state);
        } else {
        // A first launch with no extra loads the default URL from string resources.
        webView.loadUrl(getString(R.string.Custompage18430_webview_content));
        }
		
		LinearLayout mAdLayout = (LinearLayout) findViewById(R.id.contentLayout);

		// The banner goes into contentLayout, found after setContentView.
		ActivityHooks.setUpBanner(this, mAdLayout, BannerPosition.NONE);		
		AnalyticsTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is built by DialogFactory; any other id goes to super, which in Activity returns
        // null.
        switch (id) {
        case 0:
            return DialogFactory.createDialog(this);
        default:
            return super.onCreateDialog(id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {  
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        // Both menus inflate into the same Menu, so the refresh item may come from either.
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        
        refreshItem = menu.findItem(R.id.refresh);
        
		// progressOnCreate starts false; when it is true, the spinner shows as soon as the menu
		// exists.
		if (progressOnCreate) showRefreshProgress();
        
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onDestroy() {
		ActivityHooks.onActivityDestroyed(this);
		
        super.onDestroy();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView's own history and consumes the key. The default handling
		// runs only when there is no earlier page. webView is used without a null check, so this
		// relies on onCreate.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
		
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
    		case R.id.refresh:
    			// Reload the current page, then fall through to return true so the item counts as
    			// handled.
    			if (webView != null) webView.reload();
    			break;
    		
    		default:
    	        // Other items go to ActionBarHelper first; super gets them only if it returns
    	        // false.
    	        if (!ActionBarHelper.handleOptionsItem(this, item)) {
    	        	return super.onOptionsItemSelected(item);
    	        }
    	        return true;
        }
        return true;
    }

	@Override
	protected void onPause() {
		// The paused hook runs before super, and the WebView pause and cookie sync stop come
		// after. onResume does these in reverse, with its hook last.
		ActivityHooks.onActivityPaused(this);
		
        super.onPause();
        
        invokeWebViewMethod("onPause");
        // Stops syncing cookies from memory to storage while the activity is paused; onResume
        // starts it again.
        android.webkit.CookieSyncManager.getInstance().stopSync();
    }

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

    @Override
    protected void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");
        android.webkit.CookieSyncManager.getInstance().startSync();
        ActivityHooks.onActivityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// The WebView state goes into the same bundle. onCreate reads it back through restoreState
    	// when no page extra is given.
    	webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

    	ActivityHooks.onActivityStarted(this);
        // onCreate runs before onStart and has already set actionBarMode, so the stored value is
        // reapplied each time the activity becomes visible.
        ActionBarHelper.restoreActionBarMode(getSupportActionBar(), actionBarMode);
    }
        
    @Override
    protected void onStop() {
        super.onStop();

        ActivityHooks.onActivityStopped(this);
    }
    
	/**
	 * Set once in onCreate from the layout; onKeyDown and onSaveInstanceState dereference it
	 * directly.
	 */
	WebView webView;
    
    private int unusedIndex = -1;
    boolean enabledFlag = true;
	/**
	 * progressOnCreate is read in onCreateOptionsMenu, and geolocationEnabled and zoomEnabled in
	 * onCreate, so a later change does not alter settings already applied.
	 */
	boolean progressOnCreate = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
}
