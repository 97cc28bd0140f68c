/*
 * Shows one in-app web page in a WebView, with a themed action bar, a refresh menu item and
 * back-key steps through page history. onCreate configures the WebView, then chooses what to load:
 * a page path from the launching Intent, else history saved by onSaveInstanceState, else the
 * default address in a string resource. The lifecycle callbacks notify ActivityEventHelper and
 * pause or resume the WebView and cookie syncing together. The refresh item captured in
 * onCreateOptionsMenu is the state shared by the progress helpers.
 */
package top.free.hero.games;

import android.app.Dialog;
import android.content.Intent;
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
import java.lang.reflect.Method;

public class Custompage229167 extends SherlockActivity 
{
	WebView webView;
	/**
	 * Static, so every instance of this activity shares one provider for the "classic" theme
	 * lookup.
	 */
	private static ThemeProvider styleHelper = new ThemeProvider();
	/**
	 * Null until onCreateOptionsMenu runs, so the progress helpers do nothing before the menu
	 * exists.
	 */
	private MenuItem refreshItem;

	int navigationIndex = -1;
	private int pageIndex = -1;
	
	boolean autoLoad = true;
	/**
	 * Read only in onCreateOptionsMenu; if it is true when the menu is built, the refresh item
	 * starts as a spinner.
	 */
	boolean showProgressOnMenu = false;
	
	/**
	 * Read once in onCreate while the WebView is configured, so a later change does not reach the
	 * page already set up.
	 */
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	// Invokes a no-argument WebView method by name, ignoring any failure.
	private void invokeWebView(String name) {
		if (this.webView != null) {
			Method method = null;
			try {
				// getMethod finds only public methods, here with no parameters, so an unmatched
				// name means the call is skipped.
				method = WebView.class.getMethod(name);
				method.invoke(this.webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
	
	protected final void showRefreshProgress() {
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshProgress() {
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(null);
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
		setContentView(R.layout.custompage229167);
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, true, styleHelper.getTheme(this, "classic"));
			ActionBarHelper.setTitle(actionBar, R.string.Custompage229167_activity_title);
		}
	
		// Creates the sync manager that onResume and onPause later reach through getInstance.
		CookieSyncManager.createInstance(this);
		this.webView = (WebView)findViewById(R.id.webView1);
		this.webView.setWebChromeClient(new Custompage229167ChromeClient(this));
		if (this.geolocationEnabled)
			this.webView.getSettings().setGeolocationEnabled(true);
		this.webView.setWebViewClient(new WebViewClient());
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.getSettings().setLightTouchEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true);
		this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		this.webView.getSettings().setDomStorageEnabled(true);
		// Plugin state is set only above ECLAIR_MR1, the levels where WebSettings offers it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		this.webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		this.webView.getSettings().setSupportZoom(zoomEnabled);
		this.webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		this.webView.getSettings().setUseWideViewPort(zoomEnabled);
		this.webView.setDownloadListener(new PageDownloadListener(this));

		String address = "";
		Intent intent = getIntent();
		if (intent != null) {
			address = intent.getStringExtra("top.free.hero.games.NAVIGATION_PAGE");
		}
		// A null or empty extra falls back to saved history or the default page; history is
		// restored only when no page was requested.
		if (address == null || address.equals(""))
		{
			if (savedInstanceState != null)
			{
				this.webView.restoreState(savedInstanceState);
			}
			else
			{
				// First launch with no page extra loads the address held in the string resource.
				this.webView.loadUrl(getString(R.string.Custompage229167_webview_content));
			}
		}
		else
		{
			address = "file:///android_asset/Custompage229167" + address;
			this.webView.loadUrl(address);
		}

		ActivityEventHelper.setupContent(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
		TrackingHelper.trackScreen(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			// Id 0 builds the about dialog; any other id goes to the default handling.
			case 0:
				dialog = AboutDialog.createAboutDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater sherlockInflater = getSupportMenuInflater();
		sherlockInflater.inflate(R.menu.webview_options_menu, menu);
		sherlockInflater.inflate(R.menu.default_options_menu, menu);
		// Both menu resources inflate into one menu, so the refresh item is found by id in the
		// combined result.
		this.refreshItem = menu.findItem(R.id.refresh);
		if (this.showProgressOnMenu)
			showRefreshProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityEventHelper.onDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With page history, the back key steps back inside the WebView and returning true
		// consumes it, keeping the activity open.
		if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		int id = item.getItemId();
		switch (id) {
			case R.id.refresh:
				if (this.webView != null) {
					this.webView.reload();
				}
				result = true;
				break;
			default:
				// Other items go first to the action bar helper and reach the superclass only if
				// the helper returns false.
				result = ActionBarHelper.handleMenuItem(this, item);
				if (!result) {
					result = super.onOptionsItemSelected(item);
				}
				break;
		}
		return result;
	}
	
	@Override
	protected void onPause() {
		// The helper is told before super.onPause, then the WebView and cookie syncing pause;
		// onResume instead calls super first and the helper last.
		ActivityEventHelper.onPause(this);
		super.onPause();
		invokeWebView("onPause");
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
		CookieSyncManager.getInstance().startSync();
		ActivityEventHelper.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the WebView history into the bundle that onCreate restores when no page extra is
		// given.
		this.webView.saveState(outState);
    }	

	@Override
	protected void onStart() {
		super.onStart();
		ActivityEventHelper.onStart(this);
		// Runs on every start, reapplying navigationIndex, which stays -1 unless changed, to the
		// action bar navigation.
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), this.navigationIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityEventHelper.onStop(this);
	}

	
}
