// Stand-in for the Heyzap ad network, which is not rebuilt here: one kind of full-screen ad, blank.
// fetch() makes one available later, as a network's answer would come; display() shows it and uses
// it up.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

class BlankAd {
	private static final String TAG = "default";
	private final boolean mWatched;
	private HeyzapAds.OnStatusListener mListener = null;
	private boolean mAvailable = false;

	BlankAd(boolean watched) {
		mWatched = watched;
	}

	void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		mListener = listener;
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
		if (mWatched) {
			mListener.onAudioStarted();
			mListener.onAudioFinished();
		}
		mListener.onHide(TAG);
	}
}
