/*
 * Robolectric tests for the page activities the manifest declares. Each page must load its own
 * assets folder's index.html under the classic bar, and a navigation extra must pick another file
 * in that folder, falling back to index.html when the path escapes it. Other tests cover history
 * across recreation, back, refresh with its spinner, About, up, downloads, and the ad and
 * analytics hooks. Small helpers build a page from an intent, fetch its WebView and read the URL
 * last loaded.
 */
package top.free.hero.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ActionMenuView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
  /**
   * The extra's value is a path starting with "/" that is joined to the page's asset folder:
   * "/page2.html" on Custompage229173 loads Custompage229173/page2.html.
   */
  private static final String EXTRA = "top.free.hero.games.NAVIGATION_PAGE";
  /**
   * The one page with the navigation list in place of an up arrow and title.
   */
  private static final String ROOT = "Custompage229430";

  /**
   * Only builds the controller; callers run setup, optionally with a saved Bundle. A null
   * navigationPage leaves the extra out, so the page opens its index.html.
   */
  private static <T extends Activity> ActivityController<T> page(Class<T> type, String navigationPage) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    if (navigationPage != null) intent.putExtra(EXTRA, navigationPage);
    return Robolectric.buildActivity(type, intent);
  }

  private static WebView webView(Activity page) {
    return page.findViewById(R.id.webView1);
  }

  /**
   * The shadow records the URL last passed to loadUrl, unlike getUrl, which follows history.
   */
  private static String loaded(Activity page) {
    return shadowOf(webView(page)).getLastLoadedUrl();
  }

  @Test
  public void everyPageOpensAtItsOwnContentUnderTheClassicBar() throws Exception {
    // Reads every activity from the manifest; the 28 expected match the 28 classes in
    // ActionBarHelper.PAGES.
    ActivityInfo[] pages = RuntimeEnvironment.getApplication().getPackageManager()
        .getPackageInfo("top.free.hero.games", PackageManager.GET_ACTIVITIES).activities;
    assertEquals(28, pages.length);
    for (ActivityInfo info : pages) {
      // asSubclass throws ClassCastException if a manifest entry is not an Activity.
      Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
      String name = type.getSimpleName();
      // getSupportActionBar needs SherlockActivity, so every page must extend it.
      SherlockActivity page = (SherlockActivity) page(type, null).setup().get();
      assertEquals(name, "file:///android_asset/" + name + "/index.html", loaded(page));
      ActionBar bar = page.getSupportActionBar();
      boolean root = name.equals(ROOT);
      // The up arrow shows on every page except the root.
      assertEquals(name, !root, (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
      if (root) {
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
      } else {
        // The title is found by naming convention, e.g. Custompage229115 uses
        // Custompage229115_activity_title, the same ids ActionBarHelper.TITLES lists.
        int title = page.getResources().getIdentifier(name + "_activity_title", "string", page.getPackageName());
        assertEquals(page.getString(title), bar.getTitle());
      }
      // Finds the platform's action bar container by its system id and reads its private
      // mBackground field by reflection, whose colour must equal theme_classic's.
      View container = page.getWindow().getDecorView().findViewById(
          Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
      ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
      assertEquals(name, ((ColorDrawable) page.getResources().getDrawable(R.drawable.theme_classic)).getColor(),
          background.getColor());
    }
  }

  @Test
  public void navigationPageOpensThatFileOfTheOwnFolder() {
    Activity page = page(Custompage229173.class, "/page2.html").setup().get();
    assertEquals("file:///android_asset/Custompage229173/page2.html", loaded(page));
  }

  /**
   * "/sub/page.html" stays inside the folder and is kept, while "/../x" would climb out once
   * joined, so each of these pages must reject it and load index.html instead.
   */
  @Test
  public void folderChecksAcceptPagesInsideAndFallBackForPagesOutside() {
    assertEquals("file:///android_asset/Custompage229115/sub/page.html",
        loaded(page(Custompage229115.class, "/sub/page.html").setup().get()));
    assertEquals("file:///android_asset/Custompage229115/index.html",
        loaded(page(Custompage229115.class, "/../x").setup().get()));
    assertEquals("file:///android_asset/Custompage229127/sub/page.html",
        loaded(page(Custompage229127.class, "/sub/page.html").setup().get()));
    assertEquals("file:///android_asset/Custompage229127/index.html",
        loaded(page(Custompage229127.class, "/../x").setup().get()));
    assertEquals("file:///android_asset/Custompage229136/sub/page.html",
        loaded(page(Custompage229136.class, "/sub/page.html").setup().get()));
    assertEquals("file:///android_asset/Custompage229136/index.html",
        loaded(page(Custompage229136.class, "/../x").setup().get()));
  }

  // The WebView's history after its first page and then the one given.
  private static void visit(WebView webView, String url) {
    // Pushes the URL loaded at setup and then url, making url the current entry with the first
    // page one step back.
    shadowOf(webView).pushEntryToHistory(webView.getUrl());
    shadowOf(webView).pushEntryToHistory(url);
  }

  @Test
  public void recreatedPageRestoresItsHistoryAndOpenMenu() {
    ActivityController<Custompage229149> first = page(Custompage229149.class, null).setup();
    visit(webView(first.get()), "file:///android_asset/Custompage229149/page2.html");
    // The menu is open before the state is saved, so the recreated page must reopen it.
    first.get().openOptionsMenu();
    Bundle state = new Bundle();
    // saveInstanceState runs between pause and stop, and the first instance is then destroyed, so
    // the second must rebuild everything from the Bundle alone.
    first.pause().saveInstanceState(state).stop().destroy();
    Activity again = page(Custompage229149.class, null).setup(state).get();
    assertEquals("file:///android_asset/Custompage229149/page2.html", webView(again).getUrl());
    // The back history survives, not just the current URL.
    assertTrue(webView(again).canGoBack());
    // Queued main-thread work runs before the windows are counted.
    shadowOf(Looper.getMainLooper()).idle();
    // The page's window and its options menu, open again as it was.
    assertEquals(2, ((ShadowWindowManagerImpl) shadowOf(again.getWindowManager())).getViews().size());
  }

  @Test
  public void backStepsThroughHistoryThenLeaves() {
    Activity page = page(Custompage229165.class, null).setup().get();
    visit(webView(page), "file:///android_asset/Custompage229165/page2.html");
    // The first back steps back in history, so the page stays open.
    pressBack(page);
    assertEquals("file:///android_asset/Custompage229165/index.html", webView(page).getUrl());
    assertFalse(page.isFinishing());
    // With no history left, back finishes the activity.
    pressBack(page);
    assertTrue(page.isFinishing());
  }

  private static void pressBack(Activity page) {
    // Sends down and then up, the pair a real key press produces, so a handler on either event
    // sees it.
    page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  @Test
  public void refreshReloadsAndShowsItsSpinnerWhileLoading() {
    Custompage229169 page = page(Custompage229169.class, null).setup().get();
    // Before any progress report, the refresh item shows as its "Refresh" text button.
    assertEquals("Refresh", ((TextView) refreshInBar(page)).getText().toString());
    assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
    // Clicking refresh reloads the WebView exactly once.
    assertEquals(1, shadowOf(webView(page)).getReloadInvocations());

    // Takes the chrome client the page registered and drives progress by hand: 40 must show the
    // spinner.
    WebChromeClient chrome = shadowOf(webView(page)).getWebChromeClient();
    chrome.onProgressChanged(webView(page), 40);
    assertTrue(refreshInBar(page) instanceof ProgressBar);
    // A menu rebuild in the middle of loading must keep the spinner.
    page.supportInvalidateOptionsMenu();
    assertTrue(refreshInBar(page) instanceof ProgressBar);
    // 100 ends loading and brings the text button back.
    chrome.onProgressChanged(webView(page), 100);
    assertTrue(refreshInBar(page) instanceof TextView);
  }

  // The first item that the action bar shows: the refresh item's button, or its action view.
  private static View refreshInBar(Activity page) {
    // Idles first so pending menu changes are laid out before the bar is read.
    shadowOf(Looper.getMainLooper()).idle();
    // Takes child 0 of the first ActionMenuView in the window, which must be the refresh item.
    return find(page.getWindow().getDecorView(), ActionMenuView.class).getChildAt(0);
  }

  /**
   * Depth-first in child order, testing the view itself first; returns null when nothing matches.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void aboutShowsTheAboutDialog() {
    Activity page = page(Custompage229115.class, null).setup().get();
    assertTrue(shadowOf(page).clickMenuItem(R.id.about));
    ShadowAlertDialog dialog = shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog());
    assertEquals("About Top Free Hero Games", dialog.getTitle().toString());
    View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertEquals("Version 1.0", text(view, R.id.app_version));
    TextView developer = view.findViewById(R.id.app_developer);
    assertEquals("Developed by Android Apps Developer", developer.getText().toString());
    // The developer line must carry its link as a URLSpan, not only as text.
    assertEquals("http://developer.example/p/apk.html?m=0",
        ((Spanned) developer.getText()).getSpans(0, developer.length(), URLSpan.class)[0].getURL());
    assertEquals("Build 4.5.1/329", text(view, R.id.build_version));
    assertEquals("Copyright \u00a9 2015", text(view, R.id.copyright));
    // The analytics notice stays hidden in this build.
    assertEquals(View.GONE, view.findViewById(R.id.analytics_notice).getVisibility());
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  @Test
  public void upReturnsToTheRootPage() {
    Activity page = page(Custompage229127.class, null).setup().get();
    // The home item takes ActionBarHelper.handleMenuItem's up path, which must start the root page
    // with FLAG_ACTIVITY_CLEAR_TOP set.
    assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
    Intent up = shadowOf(page).getNextStartedActivity();
    assertEquals(Custompage229430.class.getName(), up.getComponent().getClassName());
    assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void downloadGoesToTheSystem() {
    Activity page = page(Custompage229136.class, null).setup().get();
    // Fires the download listener the page registered on its WebView, which must turn the download
    // into an ACTION_VIEW of the same URL.
    shadowOf(webView(page)).getDownloadListener()
        .onDownloadStart("http://files.example/game.apk", "agent", "attachment", "application/octet-stream", 10);
    Intent view = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(Uri.parse("http://files.example/game.apk"), view.getData());
  }

  @Test
  public void adAndAnalyticsHooksLeaveThePageItsWebViewAlone() {
    ActivityController<Custompage229152> controller = page(Custompage229152.class, null).setup();
    ViewGroup content = (ViewGroup) controller.get().findViewById(R.id.contentLayout);
    // After setup the content layout must hold exactly one child, the WebView, so the ad and
    // analytics hooks add no views.
    assertEquals(1, content.getChildCount());
    assertTrue(content.getChildAt(0) instanceof WebView);
    // Tearing down through destroy must finish without throwing.
    controller.pause().stop().destroy();
  }
}
