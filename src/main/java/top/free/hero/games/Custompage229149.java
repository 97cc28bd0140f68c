/*
 * Shows a single page in an embedded WebView inside an action-bar activity. onCreate builds the
 * action bar, configures the WebView and picks what to load, in this order: an asset path from the
 * intent extra, then the saved state, then a URL from a string resource. The lifecycle callbacks
 * forward each event to ActivityEventHelper, and they pause and resume both the WebView and cookie
 * syncing. The Back key steps through the WebView's history before it leaves the activity.
 * refreshItem is only set once onCreateOptionsMenu has run, so showProgress and hideProgress do
 * nothing before the menu exists.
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

public class Custompage229149 extends SherlockActivity{
	/**
	 * Passed to ActionBarHelper.selectNavigationItem on every onStart, so it is reapplied each
	 * time the activity returns to the foreground.
	 */
	int navigationIndex = -1;
	
	private int defaultNotificationIndex = -1;
	boolean pageEnabled = true;
	/**
	 * Read once in onCreateOptionsMenu; when true, the refresh item shows the spinner as soon as
	 * the menu is built.
	 */
	boolean showRefreshProgress = false;
	/**
	 * False here, so onCreate never calls setGeolocationEnabled.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Drives four WebView settings in onCreate: built-in zoom controls, zoom support, overview
	 * mode and wide viewport.
	 */
	private boolean zoomEnabled = true;
	
	
	WebView webView;
	/**
	 * Null until onCreateOptionsMenu runs, and null afterwards if neither inflated menu has an
	 * item with id refresh.
	 */
	private MenuItem refreshItem;
	
	/**
	 * Static, so every instance of this activity shares one ThemeProvider.
	 */
	private static ThemeProvider themeHelper = new ThemeProvider(); 
	
	
	// Calls a no-argument WebView method by name, ignoring it if unavailable on this platform
	private void invokeWebViewMethod(String methodName){
		if( webView != null ){
			try {
				// getMethod only finds public methods with no parameters. An exception thrown by
				// the WebView method itself arrives as InvocationTargetException and is swallowed
				// the same way, which turns the call into a no-op.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
	
	protected final void showProgress(){
		if( refreshItem != null ){
			// Swaps the refresh icon for the indeterminate progress layout.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress(){
		if( refreshItem != null ){
			// Clearing the action view brings back the item's normal icon.
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		ActivityEventHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage229149);
		
		ActionBar actionBar = getSupportActionBar();
		if( actionBar != null ){
			ActionBarHelper.setupActionBar(actionBar, true, themeHelper.getTheme(this, "classic"));
			ActionBarHelper.setTitle(actionBar, R.string.Custompage229149_activity_title);
		}
		
		// Must run before onPause and onResume call CookieSyncManager.getInstance(), because
		// getInstance throws IllegalStateException if no instance was created.
		CookieSyncManager.createInstance(this);
		
		webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new Custompage229149WebChromeClient(this));
        if (this.geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);    
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Built from the package name, so a package "a.b" gives "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // ECLAIR_MR1 is API 7, so setPluginState, which appears in API 8, only runs where it
        // exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new PageDownloadListener(this));
        
        String startURL = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, which is why the check below
            // tests for null as well as for the empty string.
            startURL = intent.getStringExtra("top.free.hero.games.NAVIGATION_PAGE");
        }
        if( startURL != null && !startURL.equals("")){
        	String url = "file:///android_asset/Custompage229149" + startURL;
        	webView.loadUrl(url);
        }else{
        	if( savedInstanceState != null ){
        		// Reached on recreation without an extra, and restores the history that
        		// onSaveInstanceState stored.
        		webView.restoreState(savedInstanceState);
        	}else{
        		webView.loadUrl(getString(R.string.Custompage229149_webview_content));
        	}
        }
        
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.contentLayout);
		// Hands the contentLayout container to the shared helper with LayoutMode.NONE.
		ActivityEventHelper.setupContent(this, linearLayout, LayoutMode.NONE);
		TrackingHelper.trackScreen(this);
		
	}
	
	@Override
	protected Dialog onCreateDialog(int id){
		Dialog dialog = null;
		switch(id){
		// Id 0 builds the about dialog; every other id goes to the platform default.
		case 0:{
			dialog = AboutDialog.createAboutDialog(this);
			break;
		}
		default:{ 
			dialog = super.onCreateDialog(id);
			break;
		}
		}
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		MenuInflater mi = getSupportMenuInflater();
		// Both menus are inflated into the same Menu, and the webview items are added first.
		mi.inflate(R.menu.webview_options_menu, menu);
		mi.inflate(R.menu.default_options_menu, menu);
		this.refreshItem = menu.findItem(R.id.refresh);
		if( this.showRefreshProgress ){
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy(){
		ActivityEventHelper.onDestroy(this);
		super.onDestroy();
	}
	
	/**
	 * Back is consumed only while the WebView has history. At the first page it reaches super, and
	 * that super path ends in onBackPressed, which notifies ActivityEventHelper.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the key code is for the Back button and we can go back in the history
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Then go back in the webView history
        	webView.goBack();
            // Return that we handled the button press
            return true;
        }
        // Otherwise return the result of the super-classes implementation
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Starts true, so the refresh case reports the item as handled even when webView is null.
		boolean success = true;
		
		switch (item.getItemId()) {
        case R.id.refresh:{
        	if( webView != null ){
				webView.reload();
			}
            break;
        }
        default:
        	// ActionBarHelper gets the first chance at any other item, and super is only consulted
        	// when the helper returns false.
        	success = ActionBarHelper.handleMenuItem(this, item);
        	if( !success ){
        		success = super.onOptionsItemSelected(item);
        	}
        	break;
        }
		
		return success;
	}
	
	@Override
	protected void onPause(){
		// The helper is told first, then the activity pauses, and only then are the WebView and
		// cookie sync paused.
		ActivityEventHelper.onPause(this);
		super.onPause();
		
		invokeWebViewMethod("onPause");
		// Paired with startSync in onResume, so cookies do not sync while the activity is in the
		// background.
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Runs in the reverse order to onPause: super first, then the WebView and cookies, and the
		// helper last.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityEventHelper.onResume(this);
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the bundle that onCreate later receives as
		// savedInstanceState.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		ActivityEventHelper.onStart(this);
		
		ActionBar actionBar = getSupportActionBar();
		ActionBarHelper.selectNavigationItem(actionBar, this.navigationIndex);
		
		
	}
	
	@Override
	protected void onStop(){
		// The helper is notified after the platform stop completes.
		super.onStop();
		ActivityEventHelper.onStop(this);
	}
}
