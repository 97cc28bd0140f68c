/*
 * Displays a single web page in a WebView below an action bar that onCreate themes and titles,
 * enabling JavaScript, DOM storage, databases and zoom. The content to load is chosen in a fixed
 * order: an asset page from the NAVIGATION_PAGE intent extra, else the history saved in
 * onSaveInstanceState, else the address kept in a string resource. onStart, onResume, onPause,
 * onStop and onDestroy call through to ActivityEventHelper, and onPause and onResume also pause
 * and resume the WebView and cookie syncing side by side. The refresh menu item reloads the page
 * and can be replaced by a progress layout, and the back key follows WebView history before the
 * activity closes.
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

public class Custompage229118 extends SherlockActivity {
  WebView webView;

  /**
   * Remains null until onCreateOptionsMenu locates it, so neither progress method has an effect
   * before that; showProgress is read there so the indicator shows as soon as the item exists.
   */
  private MenuItem refreshItem;
  private static ThemeProvider themeHelper = new ThemeProvider();

  // Calls a no-argument WebView method by name; silently skipped where the platform lacks it
  private void invokeWebViewMethod(String name) {
    if (this.webView != null) {
      try {
        // getMethod sees only public methods, inherited ones among them; an exception from within
        // the invoked method surfaces as InvocationTargetException and is discarded as well.
        WebView.class.getMethod(name).invoke(this.webView);
      } catch (IllegalAccessException e) {
      } catch (InvocationTargetException e) {
      } catch (NoSuchMethodException e) {
      } 
    } 
  }

  int navigationIndex = -1;
  private int pendingIndex = -1;
  
  protected final void showProgressIndicator() {
    if (this.refreshItem != null) {
      this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
  }
  protected final void hideProgressIndicator() {
    if (this.refreshItem != null) {
      this.refreshItem.setActionView(null);
    }
  }

  protected void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);
    // The WebView's history is saved into the same bundle; onCreate restores it only if the intent
    // supplies no usable navigation page.
    this.webView.saveState(state);
  }

  boolean ready = true;
  boolean showProgress = false;
  boolean geolocationEnabled = false;
  private boolean zoomEnabled = true;
  protected void onPrepareDialog(int id, Dialog dialog) { super.onPrepareDialog(id, dialog); }
  protected Dialog onCreateDialog(int id) {
    Dialog dialog;
    switch (id) {
      case 0:
        dialog = AboutDialog.createAboutDialog(this);
        break;
  
      default:
        dialog = super.onCreateDialog(id);
        break;
    } 
   
    return dialog;
  }

  protected void onDestroy() { ActivityEventHelper.onDestroy(this); super.onDestroy(); }

  protected void onPause() {
    // The helper learns of the pause first and, in onResume, of the resume last, so the WebView
    // and cookie steps sit between its calls in mirror order.
    ActivityEventHelper.onPause(this);
    super.onPause();
    invokeWebViewMethod("onPause");
    // getInstance only succeeds once createInstance has run, which onCreate does before any pause
    // or resume.
    CookieSyncManager.getInstance().stopSync();
  }

  protected void onResume() {
    super.onResume();
    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();
    ActivityEventHelper.onResume(this);
  }

  protected void onStop() { super.onStop(); ActivityEventHelper.onStop(this); }

  @Override
  protected void onStart() {
    super.onStart();
    ActivityEventHelper.onStart(this);
    // Reapplied on every start, and -1 is the initial navigationIndex.
    ActionBarHelper.selectNavigationItem(getSupportActionBar(), this.navigationIndex);
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    inflater.inflate(R.menu.default_options_menu, menu);
    refreshItem = menu.findItem(R.id.refresh);
    if (this.showProgress)
      showProgressIndicator();
    return super.onCreateOptionsMenu(menu);
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    boolean ok = true;
    switch (item.getItemId()) {
      case R.id.refresh:
        if (this.webView != null) {
          this.webView.reload();
        } 
        break;

      default:
        // Items not matched above go to ActionBarHelper and then the superclass; false results
        // only when both turn it down.
        if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
          ok = false; 
        break;
    } 
   
    return ok;
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;
    // If there is history, back moves one page back and is consumed, so onBackPressed does not
    // run; with no history, and for any other key, the default handling applies. webView must have
    // been set in onCreate.
    if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
      this.webView.goBack();
      handled = true;
    } else {
      handled = super.onKeyDown(keyCode, event);
    } 
    return handled;
  }

  public void onBackPressed() {
    ActivityEventHelper.onBackPressed(this);
    super.onBackPressed();
  }

  // A navigation page must resolve inside this page's asset folder
  private static boolean isWithinAssetFolder(String page) {
    // Decoding ahead of the split catches escaped forms, and backslashes act as slashes:
    // "a%2F..%2Fb.html" and "a\..\b.html" each become "a/../b.html" and fail, while
    // "/level/index.html" passes. Only a segment equal to ".." is refused.
    String path = Uri.decode(page).replace('\\', '/');
    for (String segment : path.split("/")) {
      if (segment.equals("..")) return false;
    }
    return true;
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.custompage229118);

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ActionBarHelper.setupActionBar(ab, true, themeHelper.getTheme(this, "classic"));
      ActionBarHelper.setTitle(ab, R.string.Custompage229118_activity_title);
    }
    
    CookieSyncManager.createInstance(this);
    this.webView = (WebView) findViewById(R.id.webView1);

    this.webView.setWebChromeClient(new Custompage229118ChromeClient(this));
    if (this.geolocationEnabled) this.webView.getSettings().setGeolocationEnabled(true);
    // Setting a plain WebViewClient makes clicked links load within this WebView.
    this.webView.setWebViewClient(new WebViewClient());
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    this.webView.getSettings().setLightTouchEnabled(true);
    this.webView.getSettings().setDatabaseEnabled(true);
    this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    this.webView.getSettings().setDomStorageEnabled(true);

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
      this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    // The zoomEnabled flag switches all four zoom and viewport options together.
    this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
    this.webView.getSettings().setSupportZoom(this.zoomEnabled);
    this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
    this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
    this.webView.setDownloadListener(new PageDownloadListener(this));

    String startPage = "";
    Intent intent = getIntent();
    if (intent != null) startPage = intent.getStringExtra("top.free.hero.games.NAVIGATION_PAGE");

    // The intent page beats saved state, so a recreated activity whose intent still holds the
    // extra reloads that page in place of its saved history.
    if (startPage != null && !startPage.equals("") && isWithinAssetFolder(startPage)) {
      String content = "file:///android_asset/Custompage229118" + startPage;
      this.webView.loadUrl(content);
    } else if (savedInstanceState != null) {
      this.webView.restoreState(savedInstanceState);
    } else {
      this.webView.loadUrl(getString(R.string.Custompage229118_webview_content));
    } 

    LinearLayout webViewholder = (LinearLayout) findViewById(R.id.contentLayout);
    ActivityEventHelper.setupContent(this, webViewholder, LayoutMode.NONE);
    TrackingHelper.trackScreen(this);
  }
}
