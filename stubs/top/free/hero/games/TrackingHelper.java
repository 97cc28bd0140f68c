/*
 * Stand-in for the analytics service's screen tracking, which this app does not rebuild: a tracked
 * screen is reported nowhere.
 */
package top.free.hero.games;

import android.app.Activity;

final class TrackingHelper {
  private TrackingHelper() {}

  static void trackScreen(Activity activity) {}
}
