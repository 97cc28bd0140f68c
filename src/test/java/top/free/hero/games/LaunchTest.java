/*
 * A Robolectric test that the activity Start.launch returns is the root page: its webView1 must
 * last have loaded Custompage229430's index.html from the app's assets.
 */
package top.free.hero.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  @Test
  public void launcherStartsAndLoadsItsPage() throws Exception {
    Activity page = Start.launch();
    WebView webView = page.findViewById(R.id.webView1);
    assertEquals("file:///android_asset/Custompage229430/index.html", shadowOf(webView).getLastLoadedUrl());
  }
}
