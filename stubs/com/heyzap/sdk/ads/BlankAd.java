// Stand-in for the Heyzap ad network, which is not rebuilt here: one kind of full-screen ad, blank.
// fetch() makes one available later, as a network's answer would come; display() shows it and uses
// it up. A watched ad plays to its end unless the viewer is to skip it.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

class BlankAd {
	private static final String TAG = "default";
	private final boolean mWatched;
	private HeyzapAds.OnStatusListener mListener = null;
	private HeyzapAds.OnIncentiveResultListener mResultListener = null;
	boolean mSkipNext = false;
	private boolean mAvailable = false;

	BlankAd(boolean watched) {
		mWatched = watched;
	}

	void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		mListener = listener;
	}

	void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) {
		mResultListener = listener;
	}

	void fetch() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mAvailable = true;
				mListener.onAvailable(TAG);
			}
		});
	}

	boolean isAvailable() {
		return mAvailable;
	}

	void display(Activity activity) {
		if (!mAvailable) {
			mListener.onFailedToShow(TAG);
			return;
		}
		mAvailable = false;
		mListener.onShow(TAG);
		// Nothing plays: every callback through onHide arrives within display(), where a real ad's
		// would follow its playback.
		if (mWatched) {
			mListener.onAudioStarted();
			mListener.onAudioFinished();
			if (mResultListener != null) {
				if (mSkipNext) {
					mResultListener.onIncomplete(TAG);
				} else {
					mResultListener.onComplete(TAG);
				}
			}
			mSkipNext = false;
		}
		mListener.onHide(TAG);
	}
}
