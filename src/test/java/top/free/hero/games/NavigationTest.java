/*
 * Robolectric tests for the root page's navigation list and the store links behind it. They cover
 * the list's size and selection, that choosing entries starts the matching page or store intent,
 * and how links behave in the default, amazonBuild and alternateStoreBuild modes. StoreLinker's
 * flags are static, so the tests that set one rely on the reset after each test.
 */
package top.free.hero.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.actionbarsherlock.app.ActionBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Resets both flags after every test so a build mode one test sets never carries into the next.
   */
  @After
  public void playBuild() {
    StoreLinker.amazonBuild = false;
    StoreLinker.alternateStoreBuild = false;
  }

  /**
   * Moves the selection through the bar, idles the main looper so the navigation callback runs,
   * and returns the activity the root started then, or null.
   */
  private static Intent choose(Custompage229430 root, int entry) {
    ActionBar bar = root.getSupportActionBar();
    bar.setSelectedNavigationItem(entry);
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(root).getNextStartedActivity();
  }

  @Test
  public void rootListOpensPagesAndStoreLinksButNotItself() {
    ActivityController<Custompage229430> controller = Robolectric.buildActivity(Custompage229430.class).setup();
    Custompage229430 root = controller.get();
    shadowOf(Looper.getMainLooper()).idle();
    // 40 = 28 pages + 12 store links.
    assertEquals(40, root.getSupportActionBar().getNavigationItemCount());
    assertEquals(0, root.getSupportActionBar().getSelectedNavigationIndex());
    // Setup selected entry 0, the root's own, and that selection started nothing.
    assertNull(shadowOf(root).getNextStartedActivity());
    assertEquals(Custompage229115.class.getName(), choose(root, 1).getComponent().getClassName());
    // A full stop and restart must leave the list on entry 0 without opening anything.
    controller.pause().stop().restart().start().resume();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, root.getSupportActionBar().getSelectedNavigationIndex());
    assertNull(shadowOf(root).getNextStartedActivity());
    // Entry 28 is store link 0, Market45763, which here yields a market URI carrying id and asin
    // parameters.
    Intent store = choose(root, 28);
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals(Uri.parse("market://details?id=top.free.hero.games&asin=B00HERO001"), store.getData());
  }

  @Test
  public void playLinksFallBackToTheirWebFormThenToAToast() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // With checkActivities on, starting an intent that no registered activity resolves throws
    // ActivityNotFoundException, which drives both fallbacks.
    shadowOf(app).checkActivities(true);
    new Market45766().runIntent(activity);
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals("Unable to open the store link", ShadowToast.getTextOfLatestToast());

    ComponentName browser = new ComponentName("browser.example", "browser.example.Browser");
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addDataScheme("http");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
    new Market45764().runIntent(activity);
    assertEquals(Uri.parse("http://play.google.com/store/apps/developer?id=Android+Apps+Developer"),
        shadowOf(activity).getNextStartedActivity().getData());
    new Market45765().runIntent(activity);
    assertEquals(Uri.parse("http://play.google.com/store/search?q=hero+games"),
        shadowOf(activity).getNextStartedActivity().getData());
  }

  @Test
  public void amazonBuildOpensTheAsinOrShowsAToast() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // In amazonBuild mode Market45768 opens an amzn URI, while Market49309 starts nothing and
    // shows the toast.
    StoreLinker.amazonBuild = true;
    new Market45768().runIntent(activity);
    assertEquals(Uri.parse("amzn://apps/B00HERO002"), shadowOf(activity).getNextStartedActivity().getData());
    new Market49309().runIntent(activity);
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals("Unable to open the store link", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void alternateStoreBuildWithoutAnAddressStaysSilent() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    StoreLinker.alternateStoreBuild = true;
    new Market49311().runIntent(activity);
    // Nothing is started and no toast appears, so this case stays silent.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals(0, ShadowToast.shownToastCount());
  }
}
