/*
 * Base for auxiliary SDK wrappers that keeps the app id, key and channel, and declares the init
 * and lifecycle hooks the host forwards to them.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;

public abstract class YiUAuxSDKBase {
	protected String m_appId = "0";
	protected String m_appKey = "0";
	protected String m_channelId = "";
	
	/**
	 * Only stores the values; the shown subclasses take the same values as onInit arguments
	 * instead of reading these fields.
	 */
	public void defualtInit(final Context contect, String appId, String appKey, String channelId) {
		m_appId = appId;
		m_appKey = appKey;
		m_channelId = channelId;
	}
	
	public abstract void onInit(final Activity activity, final Context contect, String appId, String appKey, String channelId);

	public abstract void onResume(Activity activity);
	public abstract void onPause(Activity activity);
	public abstract void onDestroy();
}
