/*
 * A Handler subclass that acts on a single message: what 0 shows msg.obj, which must be a String,
 * as a toast. Any other message is dropped without effect.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Runs the SDK's UI messages on the activity's main thread; message 0 shows its text as a short toast.
 */
public class YiUSDKMsgHandler extends Handler {

	private Activity m_Activity = null;

	public YiUSDKMsgHandler(Activity activity) {
		// Binding to the main looper lets any thread send here, and toasts are then made on the UI
		// thread; the activity must not be null, since its looper is read at once.
		super(activity.getMainLooper());
		m_Activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Toast.makeText(m_Activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
