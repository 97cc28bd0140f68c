/*
 * Both flags are static, so a value set once holds for the whole process until reset, as
 * NavigationTest's @After does. The other members turn a link's query parameters into store
 * identifiers, or open a store URI with a web URL and then a toast as fallbacks.
 */
package top.free.hero.games;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens the store links of the Market classes. This is the Google Play build. */
final class StoreLinker {
  // The store this build is for; only a test's own call sets either flag.
  static boolean amazonBuild = false;
  static boolean alternateStoreBuild = false;

  private StoreLinker() {}

  static boolean isAmazonBuild() {
    return amazonBuild;
  }

  static boolean isAlternateStoreBuild() {
    return alternateStoreBuild;
  }

  /** The ASIN in the link's asin parameter, or "" where it has none. */
  static String getAmazonAsin(String link) {
    String asin = Uri.parse(link).getQueryParameter("asin");
    return asin == null ? "" : asin;
  }

  /**
   * The alternate store's address for the app that the link's id parameter names, from the
   * alternate_store_url setting; "" where the setting or the app id is empty.
   */
  static String getAlternateStoreUrl(Context context, String link) {
    String format = context.getString(R.string.alternate_store_url);
    String appId = Uri.parse(link).getQueryParameter("id");
    // An empty setting, or an id that is missing or empty, returns "", so callers have one value
    // to test for instead of a half-built address.
    if (format.length() == 0 || appId == null || appId.length() == 0) return "";
    // String.format ignores arguments beyond the format's specifiers, so a format with none comes
    // back unchanged.
    return String.format(format, appId);
  }

  /** Views storeUri; where no app takes it, webUrl; where none takes that either, shows a toast. */
  static void openStoreLink(Context context, String storeUri, String webUrl) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
    } catch (ActivityNotFoundException e) {
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
      } catch (ActivityNotFoundException e2) {
        Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
