/*
 * Passes WebView load progress to Custompage229430, the root page: a newProgress below 100 sets
 * progressShowing and calls showProgress, and 100 clears it and calls hideProgress.
 */
package top.free.hero.games;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage229430's refresh spinner while its page loads. */
class Page229430ChromeClient extends WebChromeClient {
  private final Custompage229430 page;

  Page229430ChromeClient(Custompage229430 page) {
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
