/*
 * Passes WebView load progress to Custompage229128: a newProgress below 100 sets progressVisible
 * and calls showProgress, and 100 clears it and calls hideProgress; the field is written before
 * either call, e.g. 99 still shows.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229128's refresh spinner while its page loads. */
class Custompage229128ChromeClient extends WebChromeClient {
  private final Custompage229128 page;

  Custompage229128ChromeClient(Custompage229128 page) {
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
