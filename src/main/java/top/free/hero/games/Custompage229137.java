/*
 * Runs one web page screen: an activity hosting a WebView with JavaScript, DOM storage, databases
 * and zoom under a themed action bar. onCreate shows a path from the NAVIGATION_PAGE intent extra
 * under the Custompage229137 asset folder when staysInAssetFolder accepts it, else the WebView
 * state saved by onSaveInstanceState, else a URL from a string resource. The refresh menu item
 * reloads the page and can hold a spinner through showProgress. Back walks WebView history first,
 * and lifecycle callbacks are forwarded to ActivityEventHelper, with onPause and onResume also
 * pausing and resuming the WebView and cookie syncing.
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
import java.net.URI;
import java.net.URISyntaxException;

public class Custompage229137 extends SherlockActivity
{
  private static ThemeProvider themeProvider = new ThemeProvider();
  WebView webView;
  private MenuItem refreshItem;
  int navigationIndex = -1;
  private int savedIndex = -1;

  boolean adsEnabled = true;
  boolean showProgressOnMenu = false;
  boolean geolocationEnabled = false;
  /**
   * One switch for four settings in onCreate: built-in zoom controls, zoom support, overview mode
   * and wide viewport.
   */
  private boolean zoomControlsEnabled = true;

  /**
   * Calls a public no-argument WebView method by name through reflection, so the code runs even
   * where WebView lacks that method; a missing method, an access failure or an exception thrown
   * inside it is swallowed, and a null webView is skipped.
   */
  @SuppressWarnings("deprecation")
  private void invokeWebViewMethod(String methodName) {
    if (webView != null) {
      try {
          Method method = WebView.class.getMethod(methodName);
          try {
              method.invoke(webView);
          } catch (IllegalAccessException e) {
            /* no-op */
          } catch (InvocationTargetException e) {
            /* no-op */
          }
      } catch (NoSuchMethodException e) {
        /* no-op */
      }
    }
  }

  private static boolean staysInAssetFolder(String url, String basePath) {
    try {
      String path = new URI(url).normalize().getPath();
      return path != null && path.startsWith(basePath)
          && !path.contains("/../") && !path.endsWith("/..");
    } catch (URISyntaxException e) {
      // Unparsable input, such as a start page containing a space, counts as escaping, so onCreate
      // falls back to saved state or the default URL.
      return false;
    }
  }

  /**
   * Does nothing until onCreateOptionsMenu has stored refreshItem, so calls made before the menu
   * exists have no effect.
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

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.custompage229137);

    final ActionBar bar = getSupportActionBar();
    if (bar != null) {
    ActionBarHelper.setupActionBar(bar,
       true,
       themeProvider.getTheme(this, "classic"));

    ActionBarHelper.setTitle(bar, R.string.Custompage229137_activity_title);
    }

    // Must run before onPause and onResume, which reach the same manager through getInstance.
    CookieSyncManager.createInstance(this);
    webView = (WebView) findViewById(R.id.webView1);
    webView.setWebChromeClient(new ChromeClient229137(this));
    if (geolocationEnabled)
    {
      webView.getSettings().setGeolocationEnabled(true);
    }

    // A plain WebViewClient keeps followed links inside this WebView instead of handing them to
    // another app.
    webView.setWebViewClient(new WebViewClient());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    String databasePath = "/data/data/" + getPackageName() + "/databases/";
    webView.getSettings().setDatabasePath(databasePath);
    webView.getSettings().setDomStorageEnabled(true);
    // setPluginState exists only on levels newer than ECLAIR_MR1, so older devices skip it.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
    {
      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }
    webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
    webView.getSettings().setSupportZoom(zoomControlsEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled); //shrink webview
    webView.getSettings().setUseWideViewPort(zoomControlsEnabled);

    // Set up the download listener
    webView.setDownloadListener(new PageDownloadListener(this));

    String startPage = "";


    Intent intent = getIntent();
    if (intent != null)
    {
      startPage = intent.getStringExtra("top.free.hero.games.NAVIGATION_PAGE");
    }

    // Load local page
    if (startPage != null && !startPage.equals("")
        && staysInAssetFolder("file:///android_asset/Custompage229137" + startPage, "/android_asset/Custompage229137"))
    {
      String newUrl = "file:///android_asset/Custompage229137" + startPage;
      webView.loadUrl(newUrl);
    }
    else if (savedInstanceState != null)
    {
      // Reached only without a usable extra; an activity recreated from the same intent reloads
      // the start page rather than restoring its history.
      webView.restoreState(savedInstanceState);
    }
    else
    {
      webView.loadUrl(getString(R.string.Custompage229137_webview_content));
    }

    ActivityEventHelper.setupContent(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);
    TrackingHelper.trackScreen(this);

  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog runDialog = null;
    switch (id) {
      case 0: // Show about dialog
        runDialog = AboutDialog.createAboutDialog(this);
        break;
      default:
        runDialog = super.onCreateDialog(id);
        break;
      }
    return runDialog;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    inflater.inflate(R.menu.default_options_menu, menu);
    // Kept for showProgress and hideProgress; stays null if neither menu resource defines a
    // refresh item.
    refreshItem = menu.findItem(R.id.refresh);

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

    boolean result;
    switch(keyCode)
    {
        case KeyEvent.KEYCODE_BACK:
        // Back first steps through the WebView's history and consumes the key; only at the first
        // page does it reach the default handling.
        if(webView.canGoBack())
        {
            result = true;
            webView.goBack();
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
          break;
      default:
            result = super.onKeyDown(keyCode, event);
          break;
    }
    return(result);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Refresh and any item ActionBarHelper handles count as consumed; only unhandled items take
    // the superclass result.
    boolean result = true;

    switch (item.getItemId()) {

      case R.id.refresh: {
        if (webView != null) {
          webView.reload();
        }
        break;
      }
      default: {
        if (!ActionBarHelper.handleMenuItem(this, item)) {
          result = super.onOptionsItemSelected(item);
        }
        break;
      }
    }
    return result;
  }

  @Override
  protected void onPause() {
   ActivityEventHelper.onPause(this);
   super.onPause();
   // The WebView is paused and cookie syncing stopped after super; onResume restarts both.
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
    protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Stores the WebView history in the bundle that onCreate hands to restoreState when no start
    // page extra applies.
    webView.saveState(outState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    ActivityEventHelper.onStart(this);
    ActionBar bar = getSupportActionBar();
    ActionBarHelper.selectNavigationItem(bar, navigationIndex);
  }

  @Override
  protected void onStop() {
     super.onStop();
     ActivityEventHelper.onStop(this);
  }
}
