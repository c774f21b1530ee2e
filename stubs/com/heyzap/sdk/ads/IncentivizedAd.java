// Stand-in for the Heyzap ad network's IncentivizedAd, which is not rebuilt here: see BlankAd.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class IncentivizedAd {
	private static final BlankAd sAd = new BlankAd(true);

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		sAd.setOnStatusListener(listener);
	}

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) {
		sAd.setOnIncentiveResultListener(listener);
	}

	// Not the network's: a test's call has the viewer close the next video before its end.
	public static void skipNext() {
		sAd.mSkipNext = true;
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
