// Stand-in for the Heyzap ad network, which is not rebuilt here: it shows blank ads.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	/**
	 * Empty: the publisher id is ignored and nothing is set up.
	 */
	public static void start(String publisherId, Activity activity) {
	}

	public static void setThirdPartyVerboseLogging(boolean enabled) {
	}

	public enum CreativeSize {
		BANNER_HEIGHT_50
	}

	public static class BannerOptions {
		/**
		 * These setters have empty bodies, so the banner stays 50dp whatever size is chosen.
		 */
		public void setFacebookBannerSize(CreativeSize size) {
		}

		public void setAdmobBannerSize(CreativeSize size) {
		}

		public void setGenericBannerSize(CreativeSize size) {
		}
	}

	public static class BannerError {
	}

	public interface BannerListener {
		void onAdLoaded(BannerAdView bannerAdView);

		void onAdError(BannerAdView bannerAdView, BannerError bannerError);

		void onAdClicked(BannerAdView bannerAdView);
	}

	public interface OnStatusListener {
		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();

		void onShow(String tag);

		void onHide(String tag);

		void onClick(String tag);

		void onFailedToShow(String tag);
	}

	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}
}
