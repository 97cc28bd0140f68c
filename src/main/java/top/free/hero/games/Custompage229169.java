/*
 * Shows one web page in an action-bar screen. onCreate configures the WebView from the layout and
 * picks what to load: an asset path named by the launching intent, the saved history after
 * recreation, or a default URL from resources. The WebView, the refresh menu item and the cookie
 * sync manager are shared state that later callbacks use, so onCreate has to run first. Lifecycle
 * callbacks notify ActivityEventHelper and pause or resume the WebView and cookie syncing. The
 * menu offers a reload and passes other items to ActionBarHelper.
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

public class Custompage229169 extends SherlockActivity {
    
    /**
     * Set once in onCreate. onKeyDown and onSaveInstanceState use it without a null check, so they
     * assume onCreate has finished.
     */
    WebView webView;
    
    /**
     * Passed to ActionBarHelper.selectNavigationItem on every onStart; nothing in this class
     * changes it from -1.
     */
    int navigationIndex = -1;
    
    /**
     * Null until onCreateOptionsMenu runs, which is why showProgress and hideProgress check it
     * first.
     */
    private MenuItem refreshMenuItem;
    
    private int pendingIndex = -1;
    
    boolean enabledFlag = true;
    /**
     * When true, onCreateOptionsMenu shows the spinner as soon as the menu exists.
     */
    boolean showProgressOnMenu = false;
    
    boolean geolocationEnabled = false;
    
    /**
     * One switch for four settings in onCreate: built-in zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomEnabled = true;
    
    /**
     * Static, so every instance shares one ThemeProvider; onCreate passes it "classic".
     */
    private static ThemeProvider themeHelper = new ThemeProvider();
    
    /**
     * Calls a public no-argument WebView method by name through reflection, so the code still runs
     * where that method is absent. Lookup or invocation failures are swallowed and the call does
     * nothing, as it also does while webView is null.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null){
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            }
        }
    }
    
    /**
     * Swaps the refresh item's view for the indeterminate progress layout. Before the menu is
     * built this is a no-op, and showProgressOnMenu covers that case.
     */
    protected final void showProgress() {
        if (refreshMenuItem != null) {
          refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * Clearing the action view puts the plain refresh item back; this is also a no-op before the
     * menu exists.
     */
    protected final void hideProgress() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The helper is told before super, because the default back handling finishes the
        // activity.
        ActivityEventHelper.onBackPressed(this);
        super.onBackPressed();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must precede the findViewById calls below, which need the inflated layout.
        setContentView(R.layout.custompage229169);
        
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, true, themeHelper.getTheme(this, "classic"));
            ActionBarHelper.setTitle(actionBar, R.string.Custompage229169_activity_title);
        }
        
        // Creates the cookie sync manager that onPause and onResume fetch with getInstance, which
        // fails unless this has run first.
        CookieSyncManager.createInstance(this);
        
        webView = (WebView) this.findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient229169(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Built from the package name: for package "a.b" the path is "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState is called only on API levels above 7 (ECLAIR_MR1).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);

        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new PageDownloadListener(this));
        
        // getStringExtra yields null when the extra is absent, and the test below treats that the
        // same as empty.
        String contentUrl = "";
        Intent intent = getIntent();
        if (intent != null) {
            contentUrl = intent.getStringExtra("top.free.hero.games.NAVIGATION_PAGE");
        }       
        
        // With no page extra, a recreated activity restores the history saved in
        // onSaveInstanceState; a fresh start loads the default URL from resources.
        if (contentUrl == null || contentUrl.equals("")) {
            if(savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage229169_webview_content));
            }
        }
        else {
            String fullUrl = "file:///android_asset/Custompage229169" + contentUrl;
            webView.loadUrl(fullUrl);
        }
        
        LinearLayout contentLayout = (LinearLayout) this.findViewById(R.id.contentLayout);
        ActivityEventHelper.setupContent(this, contentLayout, LayoutMode.NONE);
        TrackingHelper.trackScreen(this);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
        // Id 0 builds the about dialog. Other ids go to the default implementation, which returns
        // null for unknown ids.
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
        MenuInflater inflater = getSupportMenuInflater();
        // Both menus inflate into the same Menu, webview items first. refreshMenuItem stays null
        // unless one of them defines R.id.refresh.
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        refreshMenuItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu) {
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
        // Back walks the page history first. For example, after two link clicks the first two
        // presses stay in the page, and only the third reaches the default handling.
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
            if (webView != null) {
                webView.reload();
            }
            break;
        default:
            // Other items are offered to ActionBarHelper, then to super. False is returned only
            // when neither handles the item; refresh always counts as handled.
            if (!ActionBarHelper.handleMenuItem(this, item) && 
                    !super.onOptionsItemSelected(item)) {
                return false;
            }
        }
        
        return true;
    }

    @Override
    protected void onPause() {    
        // The order is helper, super, then pausing the WebView and stopping cookie sync; onResume
        // runs these steps in reverse.
        ActivityEventHelper.onPause(this);
        super.onPause();    
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();        
        ActivityEventHelper.onResume(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView back/forward list into the same bundle that onCreate restores when no
        // page extra is given.
        webView.saveState(outState);
    }
        
    @Override
    protected void onStart() {
        super.onStart();
        ActivityEventHelper.onStart(this);
        
        // Runs on each start, so the navigation selection is applied again after returning from
        // another screen.
        ActionBarHelper.selectNavigationItem(getSupportActionBar(), navigationIndex);        
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        ActivityEventHelper.onStop(this);
    }
}
