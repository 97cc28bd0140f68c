/*
 * Passes WebView load progress to Custompage229174: a newProgress below 100 sets progressShowing
 * and calls showProgress, and 100 clears it and calls hideProgress; the field is written before
 * either call.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229174's refresh spinner while its page loads. */
class Page229174ChromeClient extends WebChromeClient {
  private final Custompage229174 page;

  Page229174ChromeClient(Custompage229174 page) {
    this.page = page;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    page.progressShowing = newProgress < 100;
    if (page.progressShowing) {
      page.showProgress();
    } else {
      page.hideProgress();
    }
  }
}
