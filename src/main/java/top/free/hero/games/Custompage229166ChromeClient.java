/*
 * Passes WebView load progress to Custompage229166: a newProgress below 100 sets
 * showProgressOnMenu and calls showRefreshProgress, and 100 clears it and calls
 * hideRefreshProgress; the field is written before either call, e.g. 99 still shows.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229166's refresh spinner while its page loads. */
class Custompage229166ChromeClient extends WebChromeClient {
  private final Custompage229166 page;

  Custompage229166ChromeClient(Custompage229166 page) {
    this.page = page;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    page.showProgressOnMenu = newProgress < 100;
    if (page.showProgressOnMenu) {
      page.showRefreshProgress();
    } else {
      page.hideRefreshProgress();
    }
  }
}
