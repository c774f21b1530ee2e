// Stand-in for the Heyzap ad network's banner, which is not rebuilt here: a solid strip 50dp high.
package com.heyzap.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerAdView extends View {
	private final HeyzapAds.BannerOptions mOptions = new HeyzapAds.BannerOptions();
	private HeyzapAds.BannerListener mListener = null;

	public BannerAdView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				(int) (50 * getResources().getDisplayMetrics().density));
	}

	public HeyzapAds.BannerOptions getBannerOptions() {
		return mOptions;
	}

	public void setBannerListener(HeyzapAds.BannerListener listener) {
		mListener = listener;
	}

	// The answer comes later, as a network's would.
	public void load() {
		post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onAdLoaded(BannerAdView.this);
				}
			}
		});
	}

	public void destroy() {
		mListener = null;
	}
}
