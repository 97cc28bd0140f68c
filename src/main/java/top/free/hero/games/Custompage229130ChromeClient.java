/*
 * Passes WebView load progress to Custompage229130: a newProgress below 100 sets progressVisible
 * and calls showProgress, and 100 clears it and calls hideProgress; the field is written before
 * either call, e.g. 99 still shows.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229130's refresh spinner while its page loads. */
class Custompage229130ChromeClient extends WebChromeClient {
  private final Custompage229130 page;

  Custompage229130ChromeClient(Custompage229130 page) {
    this.page = page;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    page.progressVisible = newProgress < 100;
    if (page.progressVisible) {
      page.showProgress();
    } else {
      page.hideProgress();
    }
  }
}
