/*
 * Connects the base SDK to Heyzap ads, Facebook link sharing, store links and a payment stub.
 * onInit starts Heyzap, then onQueryHeyzapAds registers the interstitial and rewarded-video
 * listeners and issues the first fetch of each. Two flags allow only one fetch of each kind at a
 * time: a fetch sets its flag, and the listener clears it when an ad becomes available or fails to
 * fetch. Rewarded-video outcomes go to m_callback.onViewVideoResult as 1 or 0. One banner is
 * created on first show, then hidden and reshown by visibility, and removed in onDestroy.
 */
package com.rennonix.sdk.impl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdView;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.rennonix.sdk.base.YiUSDKBase;

public class YiUSDKImpl_None extends YiUSDKBase {
	/**
	 * True from a rewarded-video fetch call until the listener reports onAvailable or
	 * onFailedToFetch; while true, doFetchVideoAd does nothing.
	 */
	private boolean m_bIsFetchingVideo = false;
	/**
	 * Same role as the video flag, for interstitial fetches.
	 */
	private boolean m_bIsFetchingInterstitialAd = false;
	private boolean m_bBanerLoadedOk = false;
	private AdView mAdView = null;
	ShareDialog shareDialog;
	/**
	 * Null until loadBanner attaches a banner, and null again after destroyBanner, so the next
	 * show builds a new one.
	 */
	private BannerAdView bannerAdView = null;

	@Override
	public void onInit() {
		// Heyzap publisher id
		HeyzapAds.setThirdPartyVerboseLogging(true);
		// Start runs before onQueryHeyzapAds, so the fetches issued there go to a started SDK.
		HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", m_Activity);
		onQueryHeyzapAds();
	}

	@Override
	public void onDoInitQuery() {

	}

	// banner
	private void loadBanner() {
		// Without an activity there is nothing to attach to; bannerAdView stays null, so
		// doShowBanner's null check skips it.
		if (m_Activity == null)
			return;

		// Reuses the existing banner instead of adding a second view on top of it.
		if (bannerAdView != null) {
			bannerAdView.setVisibility(View.VISIBLE);
			return;
		}

		BannerAdView adView = new BannerAdView(m_Activity);
		HeyzapAds.BannerOptions options = adView.getBannerOptions();
		options.setFacebookBannerSize(HeyzapAds.CreativeSize.BANNER_HEIGHT_50);
		options.setAdmobBannerSize(HeyzapAds.CreativeSize.BANNER_HEIGHT_50);
		options.setGenericBannerSize(HeyzapAds.CreativeSize.BANNER_HEIGHT_50);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// Bottom plus horizontal centre, at wrap-content size, places the banner at the bottom
		// middle of the screen.
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		// addContentView adds the banner above the existing content rather than replacing it.
		m_Activity.addContentView(adView, params);
		adView.load();
		adView.bringToFront();
		bannerAdView = adView;
		adView.setBannerListener(new HeyzapAds.BannerListener() {
			@Override
			public void onAdLoaded(BannerAdView bannerAdView) {
			}

			@Override
			public void onAdError(BannerAdView bannerAdView, HeyzapAds.BannerError bannerError) {
			}

			@Override
			public void onAdClicked(BannerAdView bannerAdView) {

			}
		});
	}

	private void destroyBanner() {
		if (bannerAdView == null)
			return;
		// The parent is read before destroy so the view can still be detached afterwards; it is
		// null if the view was never attached.
		ViewManager parent = (ViewManager) bannerAdView.getParent();

		bannerAdView.destroy();
		if (parent != null) {
			parent.removeView(bannerAdView);
		}
		bannerAdView = null;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

		return false;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {
		destroyBanner();

	}

	@Override
	public void onRestart() {

	}

	@Override
	public boolean canShowExit() {

		return false;
	}

	@Override
	public boolean onShowExit() {

		return false;
	}

	@Override
	public void doPay(String payCode, int fid) {
		// Reports code 1 with an empty message for any payCode, with no purchase step in between.
		if (m_callback != null)
			m_callback.onPayResult(1, fid, "");
	}

	@Override
	public void doIapComment(String sUrlStr) {
		if (m_Context != null) {
			// A null URL also takes this branch, since "".equals(null) is false; only an empty
			// string opens this app's store page.
			if (!"".equals(sUrlStr)) {
				m_Activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sUrlStr)));
			} else {
				final String appPackageName = m_Context.getPackageName(); // getPackageName() from Context or Activity object
				try {
					m_Activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					m_Activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				}
			}
		}
	}

	@Override
	public String getIapSDKName() {

		return null;
	}

	public void onQueryHeyzapAds() {
		// Listeners are set before the fetches at the end, so the outcome of the first fetch
		// reaches them.
		InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
			@Override
			public void onAvailable(String arg0) {
				// Clearing the flag on both availability and failure lets the next
				// doFetchInterstitialAd call fetch again.
				m_bIsFetchingInterstitialAd = false;
			}

			@Override
			public void onFailedToFetch(String arg0) {
				m_bIsFetchingInterstitialAd = false;
			}

			@Override
			public void onAudioStarted() {
			}

			@Override
			public void onAudioFinished() {
			}

			@Override
			public void onShow(String arg0) {
			}

			@Override
			public void onHide(String arg0) {
			}

			@Override
			public void onClick(String arg0) {
			}

			@Override
			public void onFailedToShow(String arg0) {
			}
		});

		IncentivizedAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
			@Override
			public void onAvailable(String arg0) {
				m_bIsFetchingVideo = false;
			}

			@Override
			public void onFailedToFetch(String arg0) {
				m_bIsFetchingVideo = false;
			}

			@Override
			public void onAudioStarted() {
				System.out.println("--------onAudioStarted-------------");
			}

			@Override
			public void onAudioFinished() {

				// Refetching readies the next video; the result comes from the incentive listener.
				doFetchVideoAd();
			}

			@Override
			public void onShow(String arg0) {
			}

			@Override
			public void onHide(String arg0) {
			}

			@Override
			public void onClick(String arg0) {
			}

			@Override
			public void onFailedToShow(String arg0) {
				// A video that cannot be shown counts as not watched (0), and a new fetch is
				// started for the next attempt.
				if (m_callback != null)
					m_callback.onViewVideoResult(0);

				doFetchVideoAd();
			}

		});

		// Code 1 only when the video played to the end; 0 when it was skipped or closed.
		IncentivizedAd.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() {
			@Override
			public void onComplete(String arg0) {
				if (m_callback != null)
					m_callback.onViewVideoResult(1);
			}

			@Override
			public void onIncomplete(String arg0) {
				if (m_callback != null)
					m_callback.onViewVideoResult(0);
			}
		});
		doFetchVideoAd();
		doFetchInterstitialAd();
	}

	@Override
	public boolean isMusicEnabled() {

		return false;
	}

	public static void SDKPay(int Point, int fid) {

	}

	public void doFetchVideoAd() {
		// If a fetch is already pending, the call is dropped, because the flag stays set until a
		// listener clears it.
		if (m_bIsFetchingVideo == false) {
			IncentivizedAd.fetch();
			m_bIsFetchingVideo = true;
		}
	}

	public void doFetchInterstitialAd() {
		if (m_bIsFetchingInterstitialAd == false) {

			InterstitialAd.fetch();
			m_bIsFetchingInterstitialAd = true;
		}
	}

	@Override
	public void doShowVideo(int fid) {
		// With no video ready, the caller gets 0 at once instead of waiting for a listener; fid is
		// not used.
		if (IncentivizedAd.isAvailable()) {
			IncentivizedAd.display(m_Activity);
		} else {
			if (m_callback != null)
				m_callback.onViewVideoResult(0);
		}
	}

	@Override
	public void doShowInterstitialAd(int fid) {
		// If no interstitial is ready, nothing is shown and no callback is made.
		if (InterstitialAd.isAvailable()) {
			InterstitialAd.display(m_Activity);
		}
	}

	@Override
	public void doShowBanner(boolean bShow) {
		if (bShow) {
			loadBanner();
			if (bannerAdView != null)
				bannerAdView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the banner attached and still taking up its layout space; only
			// onDestroy removes it.
			if (bannerAdView != null)
				bannerAdView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void doShareGameLink(String sUrlStr) {
		// If the share dialog cannot show link content, the call does nothing; the local dialog
		// hides the field of the same name.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareDialog shareDialog = new ShareDialog(m_Activity);
			ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(sUrlStr)).build();
			shareDialog.show(linkContent);
		}
	}
}
