/*
 * Passes WebView load progress to Custompage229118: a newProgress below 100 sets showProgress and
 * calls showProgressIndicator, and 100 clears it and calls hideProgressIndicator; the field is
 * written before either call.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229118's refresh spinner while its page loads. */
class Custompage229118ChromeClient extends WebChromeClient {
  private final Custompage229118 page;

  Custompage229118ChromeClient(Custompage229118 page) {
    this.page = page;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    page.showProgress = newProgress < 100;
    if (page.showProgress) {
      page.showProgressIndicator();
    } else {
      page.hideProgressIndicator();
    }
  }
}
