package top.free.hero.games;

import android.content.Context;
import android.widget.Toast;

public class Market49310 {
	public void runIntent(Context context) {
		String sLink = context.getApplicationContext().getResources().getString(R.string.Market49310_sublink);
		if (StoreLinker.isAmazonBuild()) {
			String sASIN = StoreLinker.getAmazonAsin(sLink);
			// When no ASIN is found, a toast replaces the store launch.
			if (sASIN.length() > 0) {
				StoreLinker.openStoreLink(context, "amzn://apps/" + sASIN, "http://www.amazon.com/gp/mas/dl/" + sASIN);
			} else Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
		} else {
			if (StoreLinker.isAlternateStoreBuild()) {
				String sURL = StoreLinker.getAlternateStoreUrl(context, sLink);
				// No store is opened for a null or empty alternate URL, and no toast is shown.
				if (sURL != null && !sURL.equals("")) StoreLinker.openStoreLink(context, sURL, sURL);
			} else {
				// "details?" or "developer?" links go to store/apps/ on the web, e.g.
				// "developer?id=y" becomes store/apps/developer?id=y; others go to store/.
				StoreLinker.openStoreLink(context, "market://" + sLink, sLink.startsWith("details?") || sLink.startsWith("developer?") ? "http://play.google.com/store/apps/" + sLink : "http://play.google.com/store/" + sLink);
			}
		}
	}
}
