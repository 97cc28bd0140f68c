/*
 * Passes WebView load progress to Custompage229136: a newProgress below 100 sets
 * showProgressOnMenu and calls showProgress, and 100 clears it and calls hideProgress; the field
 * is written before either call.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229136's refresh spinner while its page loads. */
class ChromeClient229136 extends WebChromeClient {
  private final Custompage229136 page;

  ChromeClient229136(Custompage229136 page) {
    this.page = page;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    page.showProgressOnMenu = newProgress < 100;
    if (page.showProgressOnMenu) {
      page.showProgress();
    } else {
      page.hideProgress();
    }
  }
}
