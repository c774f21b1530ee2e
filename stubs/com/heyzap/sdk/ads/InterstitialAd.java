// Stand-in for the Heyzap ad network's InterstitialAd, which is not rebuilt here: see BlankAd.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
	private static final BlankAd sAd = new BlankAd(false);

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		sAd.setOnStatusListener(listener);
	}

	public static void fetch() {
		sAd.fetch();
	}

	public static boolean isAvailable() {
		return sAd.isAvailable();
	}

	public static void display(Activity activity) {
		sAd.display(activity);
	}
}
