package top.free.hero.games;

import android.content.Context;
import android.widget.Toast;

public class Market49314 {
	public void runIntent(Context context) {
		String sLink = context.getApplicationContext().getResources().getString(R.string.Market49314_sublink);
		if (StoreLinker.isAmazonBuild()) {
			String sASIN = StoreLinker.getAmazonAsin(sLink);
			// The Amazon store is opened only for a non-empty ASIN; otherwise a toast is shown.
			if (sASIN.length() > 0) {
				StoreLinker.openStoreLink(context, "amzn://apps/" + sASIN, "http://www.amazon.com/gp/mas/dl/" + sASIN);
			} else Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
		} else {
			if (StoreLinker.isAlternateStoreBuild()) {
				String sURL = StoreLinker.getAlternateStoreUrl(context, sLink);
				// A null or empty alternate URL leaves the tap with no effect and no message.
				if (sURL != null && !sURL.equals("")) StoreLinker.openStoreLink(context, sURL, sURL);
			} else {
				// "details?" or "developer?" links use store/apps/ on the web, e.g. "details?id=x"
				// becomes store/apps/details?id=x; any other link uses store/.
				StoreLinker.openStoreLink(context, "market://" + sLink, sLink.startsWith("details?") || sLink.startsWith("developer?") ? "http://play.google.com/store/apps/" + sLink : "http://play.google.com/store/" + sLink);
			}
		}
	}
}
