/*
 * Static helpers that shape each page's action bar. setupActionBar and setTitle style the bar, and
 * handleMenuItem answers up and About. For the root page, getIndex finds the activity's place in
 * PAGES and applyIndex turns the bar into a 40-entry drop-down list. That list's listener starts
 * the chosen page, or for entries past the pages passes the offset to openStoreLink.
 * selectNavigationItem later moves the list's selection and ignores the -1 that pages outside
 * PAGES get.
 */
package top.free.hero.games;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/** The pages' action bar: its look, the up and About items, and the root page's navigation list. */
final class ActionBarHelper {
  // The navigation list: the root page, the other pages, then the store links.
  private static final Class<?>[] PAGES = {
    Custompage229430.class,
    Custompage229115.class,
    Custompage229116.class,
    Custompage229117.class,
    Custompage229118.class,
    Custompage229127.class,
    Custompage229128.class,
    Custompage229129.class,
    Custompage229130.class,
    Custompage229136.class,
    Custompage229137.class,
    Custompage229138.class,
    Custompage229139.class,
    Custompage229149.class,
    Custompage229150.class,
    Custompage229151.class,
    Custompage229152.class,
    Custompage229165.class,
    Custompage229166.class,
    Custompage229167.class,
    Custompage229168.class,
    Custompage229169.class,
    Custompage229170.class,
    Custompage229171.class,
    Custompage229172.class,
    Custompage229173.class,
    Custompage229174.class,
    Custompage229175.class
  };
  /**
   * The first 28 entries follow PAGES in the same order, then come 12 store titles whose order
   * must match the cases of openStoreLink; with 40 entries in all, positions 28 to 39 are store
   * links.
   */
  private static final int[] TITLES = {
    R.string.Custompage229430_activity_title,
    R.string.Custompage229115_activity_title,
    R.string.Custompage229116_activity_title,
    R.string.Custompage229117_activity_title,
    R.string.Custompage229118_activity_title,
    R.string.Custompage229127_activity_title,
    R.string.Custompage229128_activity_title,
    R.string.Custompage229129_activity_title,
    R.string.Custompage229130_activity_title,
    R.string.Custompage229136_activity_title,
    R.string.Custompage229137_activity_title,
    R.string.Custompage229138_activity_title,
    R.string.Custompage229139_activity_title,
    R.string.Custompage229149_activity_title,
    R.string.Custompage229150_activity_title,
    R.string.Custompage229151_activity_title,
    R.string.Custompage229152_activity_title,
    R.string.Custompage229165_activity_title,
    R.string.Custompage229166_activity_title,
    R.string.Custompage229167_activity_title,
    R.string.Custompage229168_activity_title,
    R.string.Custompage229169_activity_title,
    R.string.Custompage229170_activity_title,
    R.string.Custompage229171_activity_title,
    R.string.Custompage229172_activity_title,
    R.string.Custompage229173_activity_title,
    R.string.Custompage229174_activity_title,
    R.string.Custompage229175_activity_title,
    R.string.Market45763_title,
    R.string.Market45764_title,
    R.string.Market45765_title,
    R.string.Market45766_title,
    R.string.Market45768_title,
    R.string.Market49308_title,
    R.string.Market49309_title,
    R.string.Market49310_title,
    R.string.Market49311_title,
    R.string.Market49312_title,
    R.string.Market49313_title,
    R.string.Market49314_title
  };

  private ActionBarHelper() {}

  /**
   * showUp sets the up arrow that handleMenuItem answers through android.R.id.home, and theme,
   * such as the drawable ThemeProvider returns for a name, becomes the bar's background.
   */
  static void setupActionBar(ActionBar bar, boolean showUp, Drawable theme) {
    bar.setDisplayHomeAsUpEnabled(showUp);
    bar.setBackgroundDrawable(theme);
  }

  static void setTitle(ActionBar bar, int title) {
    bar.setTitle(title);
  }

  /** Selects the navigation list's entry at index; -1, a page without the list, does nothing. */
  static void selectNavigationItem(ActionBar bar, int index) {
    if (index != -1) bar.setSelectedNavigationItem(index);
  }

  /** Up returns to the root page, About shows dialog 0; other items are not handled. */
  @SuppressWarnings("deprecation")
  static boolean handleMenuItem(Activity activity, MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing Custompage229430 in the task forward and
        // finishes the activities above it, rather than stacking a second root page on top.
        activity.startActivity(new Intent(activity, Custompage229430.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
      case R.id.about:
        // showDialog routes to the activity's onCreateDialog with id 0, so every activity that
        // calls this must build its About dialog for that id.
        activity.showDialog(0);
        return true;
      default:
        // false tells the caller the item is still unhandled and leaves it to the activity's own
        // code.
        return false;
    }
  }

  /** The activity's place in the navigation list. */
  static int getIndex(Activity activity) {
    // Arrays.asList wraps PAGES and indexOf compares with equals, so only the exact class matches:
    // Custompage229115 gives 1, while a subclass or any other activity gives -1.
    return Arrays.asList(PAGES).indexOf(activity.getClass());
  }

  /** Shows the navigation list in the bar with the entry at index selected. */
  static void applyIndex(final Activity activity, ActionBar bar, final int index) {
    String[] titles = new String[TITLES.length];
    for (int i = 0; i < titles.length; i++) titles[i] = activity.getString(TITLES[i]);
    // The bar's themed context makes the spinner text follow the bar's styling rather than the
    // activity's.
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(bar.getThemedContext(), R.layout.sherlock_spinner_item, titles);
    adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
    // The selected list entry already names the page, so the bar's own title is turned off.
    bar.setDisplayShowTitleEnabled(false);
    bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    bar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
      @Override
      public boolean onNavigationItemSelected(int position, long id) {
        // The own entry is chosen by the bar itself whenever the list is set or reselected.
        if (position == index) return false;
        if (position < PAGES.length) {
          activity.startActivity(new Intent(activity, PAGES[position]));
        } else {
          // Offsets count from the first store entry: position 31 becomes link 3, which is
          // Market45766.
          openStoreLink(activity, position - PAGES.length);
        }
        return true;
      }
    });
    // This runs after the callbacks are installed, so the call it triggers for index reaches the
    // listener and is ignored there; without it the list would rest on entry 0 whatever index is.
    bar.setSelectedNavigationItem(index);
  }

  /**
   * link is a list position minus PAGES.length, 0 to 11 in the order of the store titles in
   * TITLES; a value outside that range matches no case and nothing opens.
   */
  private static void openStoreLink(Activity activity, int link) {
    switch (link) {
      case 0: new Market45763().runIntent(activity); break;
      case 1: new Market45764().runIntent(activity); break;
      case 2: new Market45765().runIntent(activity); break;
      case 3: new Market45766().runIntent(activity); break;
      case 4: new Market45768().runIntent(activity); break;
      case 5: new Market49308().runIntent(activity); break;
      case 6: new Market49309().runIntent(activity); break;
      case 7: new Market49310().runIntent(activity); break;
      case 8: new Market49311().runIntent(activity); break;
      case 9: new Market49312().runIntent(activity); break;
      case 10: new Market49313().runIntent(activity); break;
      case 11: new Market49314().runIntent(activity); break;
    }
  }
}
