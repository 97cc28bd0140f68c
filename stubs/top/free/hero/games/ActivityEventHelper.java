/*
 * Stand-in for the hooks by which the pages reach the ad and analytics services. This app does not
 * rebuild those services: the hooks run and do nothing, and a page's content layout, which would
 * hold an ad placed by LayoutMode, keeps only its WebView.
 */
package top.free.hero.games;

import android.app.Activity;
import android.widget.LinearLayout;

final class ActivityEventHelper {
  private ActivityEventHelper() {}

  static void onStart(Activity activity) {}

  static void onStop(Activity activity) {}

  static void onResume(Activity activity) {}

  static void onPause(Activity activity) {}

  static void onDestroy(Activity activity) {}

  static void onBackPressed(Activity activity) {}

  static void setupContent(Activity activity, LinearLayout contentLayout, LayoutMode mode) {}
}
