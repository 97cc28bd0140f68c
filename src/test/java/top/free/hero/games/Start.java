/*
 * Resolves the app's launch intent through the package manager, loads the activity class it names,
 * and drives that class through Robolectric's lifecycle with the intent attached. start() then
 * reads the launched page. It needs that page to extend SherlockActivity and to hold a webView1
 * view, or the cast or the shadow lookup fails.
 */
package top.free.hero.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does when its icon is tapped, under Robolectric, and prints what the
 * launched page shows. Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /** The page that the package manager's launch intent for the app starts, set up. */
  static Activity launch() throws Exception {
    // The package manager gives null when the manifest declares no launcher activity for the
    // package, and the next line would then throw a NullPointerException.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("top.free.hero.games");
    // asSubclass throws ClassCastException if the named class is not an Activity.
    Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // Passing the launch intent makes getIntent() return it inside the page; setup() runs create,
    // start and resume before the page is returned.
    return Robolectric.buildActivity(page, launch).setup().get();
  }

  @Test
  public void start() throws Exception {
    Activity activity = launch();
    WebView webView = activity.findViewById(R.id.webView1);
    ActionBar bar = ((SherlockActivity) activity).getSupportActionBar();
    System.out.println("Started " + activity.getClass().getSimpleName());
    // The shadow reports the URL last passed to loadUrl, or null if none was.
    System.out.println("Page loaded: " + shadowOf(webView).getLastLoadedUrl());
    System.out.println("Navigation list: " + bar.getNavigationItemCount() + " entries, entry "
        + bar.getSelectedNavigationIndex() + " selected");
  }
}
