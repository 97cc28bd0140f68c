/*
 * Stand-in for the analytics service's switch: analytics are off in this app, so the About dialog
 * shows no analytics notice.
 */
package top.free.hero.games;

final class AnalyticsHelper {
  private AnalyticsHelper() {}

  static boolean isEnabled() {
    return false;
  }
}
