package top.free.hero.games;

import android.content.Context;
import android.widget.Toast;

public class Market49308 {
	public void runIntent(Context context) {
		String sLink = context.getApplicationContext().getResources().getString(R.string.Market49308_sublink);
		if (StoreLinker.isAmazonBuild()) {
			String sASIN = StoreLinker.getAmazonAsin(sLink);
			// If the link holds no ASIN, a toast is shown and no link is opened.
			if (sASIN.length() > 0) {
				StoreLinker.openStoreLink(context, "amzn://apps/" + sASIN, "http://www.amazon.com/gp/mas/dl/" + sASIN);
			} else Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
		} else {
			if (StoreLinker.isAlternateStoreBuild()) {
				String sURL = StoreLinker.getAlternateStoreUrl(context, sLink);
				// A null or empty alternate URL means nothing happens and nothing is shown.
				if (sURL != null && !sURL.equals("")) StoreLinker.openStoreLink(context, sURL, sURL);
			} else {
				// "details?" and "developer?" links get store/apps/ in the web URL; everything
				// else gets store/, e.g. "search?q=z" becomes store/search?q=z.
				StoreLinker.openStoreLink(context, "market://" + sLink, sLink.startsWith("details?") || sLink.startsWith("developer?") ? "http://play.google.com/store/apps/" + sLink : "http://play.google.com/store/" + sLink);
			}
		}
	}
}
