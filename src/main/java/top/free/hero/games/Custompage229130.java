/*
 * Shows one bundled web page in an action-bar activity, using a WebView with JavaScript, DOM
 * storage, databases, plugins and zoom turned on. onCreate picks what to show in a fixed order: a
 * page named in the launching intent under this activity's asset folder, else the WebView state
 * saved before a restart, else a start URL from a string resource. Most lifecycle callbacks report
 * to ActivityEventHelper, and pause, resume and save the WebView so it can come back on the same
 * history. The refresh menu item reloads the page and can carry an indeterminate progress view.
 */
package top.free.hero.games;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage229130 extends SherlockActivity {
	// Configuration
	int navigationIndex = -1;
	boolean cacheEnabled = true;
	boolean geolocationEnabled = false;
	private boolean zoomControls = true;
	boolean progressVisible = false;
	private int savedState = -1;
	// Members
	WebView webView;
	private static ThemeProvider themeHelper = new ThemeProvider();
	/**
	 * Null until onCreateOptionsMenu runs, which is why showProgress and hideProgress check it
	 * first.
	 */
	private MenuItem refreshItem;

	// Helpers

	// Returns whether the path of the given URL contains a parent directory segment
	private static boolean hasParentSegment(String url) {
		String path = Uri.parse(url).getPath();
		if (path == null) {
			return false;
		}
		// Splits on forward and back slashes alike, so "/a/../b.html" and "/a\..\b.html" each give
		// a ".." segment and return true, while "..b.html" does not match.
		for (String segment : path.split("[/\\\\]")) {
			if (segment.equals("..")) {
				return true;
			}
		}
		return false;
	}

	// Calls a no-argument WebView method by name, ignoring it if unavailable
	private void invokeWebView(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public methods, and looking it up by name keeps this
				// working where WebView lacks the method; each failure is swallowed so the
				// lifecycle callback carries on.
				java.lang.reflect.Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException nsme) {
			} catch (InvocationTargetException ite) {
			} catch (IllegalAccessException iae) {
			}
		}
	}

	
	/**
	 * Swaps the refresh icon for a progress layout; hideProgress clears it again, and both do
	 * nothing before the menu exists.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		ActivityEventHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage229130);
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, true, themeHelper.getTheme(this, "classic"));
			ActionBarHelper.setTitle(actionBar, R.string.Custompage229130_activity_title);
		}

		// Initialize the cookie sync manager
		CookieSyncManager.createInstance(this);

		// Initialize the WebView
		webView = (WebView) this.findViewById(R.id.webView1);
		
		
		// Initialize the chrome client
		webView.setWebChromeClient(new Custompage229130ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		// Initialize the webview client
		webView.setWebViewClient(new WebViewClient());
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/"+getPackageName()+"/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// Enable or disable built-in zoom controls
		webView.getSettings().setBuiltInZoomControls(zoomControls);
		// One flag drives zoom support, overview mode and wide viewport together, so turning it
		// off changes page scaling as well as the zoom buttons.
		webView.getSettings().setSupportZoom(zoomControls);
		webView.getSettings().setLoadWithOverviewMode(zoomControls);
		webView.getSettings().setUseWideViewPort(zoomControls);
		// Configure how to handle download requests
		webView.setDownloadListener(new PageDownloadListener(this));

		// Check for the incoming page to navigate. If none was specified, restore the saved state
		// or fall back to the configured content
		// Get the incoming intent
		Intent i = getIntent();
		// Initialize a default URL
		String url = "";
		// If there is an incoming intent, let's grab the extras...
		if (i != null) {
			// getStringExtra gives null when the extra is absent, which the check below treats
			// like an empty string.
			url = i.getStringExtra("top.free.hero.games.NAVIGATION_PAGE");	// NOTE: May return null
		}
		
		if (url != null && !url.equals("") && !hasParentSegment("file:///android_asset/Custompage229130"+url)) {
			url = "file:///android_asset/Custompage229130"+url;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			// Reached only when no usable page came in; restores the history written by
			// onSaveInstanceState.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(this.getString(R.string.Custompage229130_webview_content));
		}
		ActivityEventHelper.setupContent(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
		TrackingHelper.trackScreen(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0: dialog = AboutDialog.createAboutDialog(this); break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		// Looked up after both menu resources are inflated; if neither defines R.id.refresh this
		// stays null and the progress methods stay inactive.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityEventHelper.onDestroy(this);
		super.onDestroy();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back walks the WebView history first; only with no earlier page does the key reach the
		// default handling. webView is set in onCreate, so it is not null here.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true, so refresh reports the item as handled even when webView is null.
		boolean handled = true;
		switch(item.getItemId()) {
		case R.id.refresh: // Handle WebView specific action bar items
			if (webView != null) {
				webView.reload();
			}
			break;
		default: // Handle other action bar items here
			// ActionBarHelper sees the item first; the superclass gets it only if the helper
			// returns false.
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				handled = super.onOptionsItemSelected(item);
			}
			break; 
		}
		return handled;
	}

	@Override
	protected void onPause() {
		ActivityEventHelper.onPause(this);
		super.onPause();
		// The WebView is paused after the helper and super have run, and cookie syncing stops with
		// it.
		invokeWebView("onPause");
		// Stop syncing cookies while the app is in the background
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebView("onResume");
		// Sync cookies when the app resumes
		CookieSyncManager.getInstance().startSync();
		ActivityEventHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Writes the WebView history into the same bundle that onCreate later passes to
		// restoreState.
		webView.saveState(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityEventHelper.onStart(this);
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), navigationIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityEventHelper.onStop(this);
	}
}
