/*
 * Passes WebView load progress to Custompage229169: a newProgress below 100 sets
 * showProgressOnMenu and calls showProgress, and 100 clears it and calls hideProgress; PagesTest
 * drives this with 40 and then 100.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229169's refresh spinner while its page loads. */
class ChromeClient229169 extends WebChromeClient {
  private final Custompage229169 page;

  ChromeClient229169(Custompage229169 page) {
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
