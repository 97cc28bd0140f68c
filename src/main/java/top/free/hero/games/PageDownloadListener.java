/*
 * Turns every download a page's WebView begins into an ACTION_VIEW intent for its URL, started
 * from the activity given at construction; the user agent, content disposition, MIME type and
 * length play no part.
 */
package top.free.hero.games;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download that a page's WebView starts to the system, as a view of its URL. */
class PageDownloadListener implements DownloadListener {
  private final Activity activity;

  PageDownloadListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
