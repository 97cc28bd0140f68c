/*
 * Passes WebView load progress to Custompage229149: a newProgress below 100 sets
 * showRefreshProgress and calls showProgress, and 100 clears it and calls hideProgress; the field
 * is written before either call, e.g. 99 still shows.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229149's refresh spinner while its page loads. */
class Custompage229149WebChromeClient extends WebChromeClient {
  private final Custompage229149 page;

  Custompage229149WebChromeClient(Custompage229149 page) {
    this.page = page;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    page.showRefreshProgress = newProgress < 100;
    if (page.showRefreshProgress) {
      page.showProgress();
    } else {
      page.hideProgress();
    }
  }
}
