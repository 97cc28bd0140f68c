/*
 * Shows one screen of web content: a WebView under a themed action bar, set up once in onCreate.
 * onCreate enables JavaScript, DOM storage, a database folder, plugins on newer platforms and zoom
 * driven by zoomEnabled. It then picks what to show: an asset page named by the intent extra, else
 * WebView state saved in the bundle, else a URL from a string resource. Lifecycle callbacks report
 * to ActivityEventHelper and pause or resume the WebView and cookie syncing together, and Back
 * first steps through the WebView's history. showProgress and hideProgress act on the refresh item
 * that onCreateOptionsMenu looks up, and do nothing before that menu exists.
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

public class Custompage229175 extends SherlockActivity {

    private MenuItem refreshItem;
	private static ThemeProvider themeProvider = new ThemeProvider();
    
    // Calls a no-argument WebView method by reflection, ignoring any failure.
    private void invokeWebViewMethod(String name) {
    	// webView is null until onCreate assigns it, so an early call is skipped instead of
    	// invoking on null.
    	if (webView != null) {
	    	try {
				// The method is found by name at run time, so where WebView lacks it the
				// NoSuchMethodException below is swallowed and nothing happens.
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e) {
			}
			catch (IllegalAccessException e) {
			}
			catch (InvocationTargetException e) {
			}
    	}
    }

    /**
     * Passed to selectNavigationItem in onStart. onCreate never changes it, so it stays -1 unless
     * set from outside.
     */
    int navigationIndex = -1; 

    
    private int pendingIndex = -1;
    
    boolean titleEnabled = true; 
    
    boolean progressShowing = false;

    /**
     * Checked once in onCreate; changing it later does not touch the existing WebView, and while
     * false the WebView default stays.
     */
    boolean geolocationEnabled = false;

    private boolean zoomEnabled = true;

    /**
     * Assigned in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
     * depend on onCreate having run.
     */
    WebView webView;

    @Override
    public void onBackPressed() {
    	ActivityEventHelper.onBackPressed(this);
        super.onBackPressed();
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custompage229175);
        
		ActionBar supportActionBar = getSupportActionBar();
		
		if (supportActionBar != null) {
			ActionBarHelper.setupActionBar(supportActionBar, true, themeProvider.getTheme(this, "classic"));
		
			ActionBarHelper.setTitle(supportActionBar, R.string.Custompage229175_activity_title);
		}
        
        // Must run before onPause and onResume call CookieSyncManager.getInstance, which throws
        // IllegalStateException if no instance was created.
        CookieSyncManager.createInstance(this);
        
		webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Page229175ChromeClient(this));
        
        if (geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());       
      
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); 

        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Built from the runtime package name: for a package p the folder is
        // "/data/data/p/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // ECLAIR_MR1 is API level 7, so plugins are switched on only from API 8, the first level
        // that has setPluginState.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);


        webView.setDownloadListener(new PageDownloadListener(this));
        
    	String url = "";
    	Intent intent = getIntent();
    	if (intent != null) {
    		url = intent.getStringExtra("top.free.hero.games.NAVIGATION_PAGE");
    	}
       	
    	// A named page wins over saved state, so when the activity is recreated with the same
    	// intent the page loads afresh and the saved history is not restored.
    	if (url != null && !url.equals("")) {
    		url = "file:///android_asset/Custompage229175" + url; 
	        webView.loadUrl(url);
    	}
        else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);        	
        }
        else {
        	webView.loadUrl(getString(R.string.Custompage229175_webview_content));
        }	          
        
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		ActivityEventHelper.setupContent(this, contentLayout, LayoutMode.NONE);
		
		TrackingHelper.trackScreen(this);
    }
   
    /** Called when the activity is about to be destroyed. */
    @Override
    protected void onDestroy()
    { 
      ActivityEventHelper.onDestroy(this);
      super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
         // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	
        	webView.goBack();

        	// Consume the event - need to have the page navigate
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }    
    
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog;
		
		switch (id)
		{
			// Only id 0 is built here, as the About dialog; other ids go to the base class, which
			// returns null for ids it does not know.
			case 0 :
				dialog = AboutDialog.createAboutDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);	
		}	
		return dialog;
	};
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
		super.onPrepareDialog(id, dialog);
	}  
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	
    	MenuInflater inflater = getSupportMenuInflater();
        
        inflater.inflate(R.menu.webview_options_menu, menu);
        
        inflater.inflate(R.menu.default_options_menu, menu);
              
        // findItem returns null if neither menu resource defines R.id.refresh; showProgress and
        // hideProgress then do nothing.
        refreshItem = menu.findItem(R.id.refresh);
        
        if (progressShowing)
        {
        	showProgress();
        }

        return super.onCreateOptionsMenu(menu); 
    } 
   
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Refresh reloads the page; other items go to ActionBarHelper, then the base class, and
		// false comes back only when neither takes the item.
		boolean handled = true;
		
    	switch (item.getItemId()) 
    	{
	    	case R.id.refresh:
	    		{
	            	if (webView != null) webView.reload();
	                break;
	    		}
	    	default:
	    	{
    			if (ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item))
    			{
    				break;	
    			}
	    		
    			handled = false; 
	    		
	    	}
    	}
    	return handled;	
	}    
	
	protected final void showProgress()
    {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
    }

    protected final void hideProgress()
    {
    	if (refreshItem != null) {
    		refreshItem.setActionView(null);
    	}
    }
    
    @Override
    protected void onPause() {
    	// Order here: helper, super, WebView onPause, then cookie sync stops; onResume runs the
    	// WebView and cookie steps after super and tells the helper last.
    	ActivityEventHelper.onPause(this);

    	super.onPause();
      
    	invokeWebViewMethod("onPause");

    	// Cookie syncing stays stopped while the screen is paused; onResume starts it again.
    	CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onResume() {
      super.onResume();
      
      invokeWebViewMethod("onResume");
      
      CookieSyncManager.getInstance().startSync();
      
    	ActivityEventHelper.onResume(this);
    }    

    @Override
    protected void onStart() {
      super.onStart();

  		ActivityEventHelper.onStart(this);

  		// Runs on every start, so the selection is applied again when the user returns to this
  		// screen.
  		ActionBarHelper.selectNavigationItem(getSupportActionBar(), navigationIndex);
    }    

    @Override
    protected void onStop() {
      super.onStop();

  		ActivityEventHelper.onStop(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView state is saved beside the base state. onCreate restores it when the intent
        // names no page.
        webView.saveState(outState);
    }
   
}
