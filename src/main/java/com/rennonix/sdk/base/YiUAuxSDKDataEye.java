/*
 * Adapts the DataEye agent to the auxiliary SDK hooks: it initialises with app id and channel,
 * then relays pause, resume and process exit.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.DCAgent;
import com.dataeye.DCConfigParams;

public class YiUAuxSDKDataEye extends YiUAuxSDKBase {
	
	@Override
	public void onInit(final Activity activity, final Context contect, String appId, String appKey, String channelId) {

		// Registers the listener before update() is requested so it is already in place; its
		// callback does nothing.
		DCConfigParams.setConfigParamsUpdateListener(new ConfigParamsUpdateListener() {

			@Override
			public void callback() {

			}
		});
		// appKey is not passed; the agent is configured from app id and channel only.
		DCAgent.initConfig(contect, appId, channelId);
		DCConfigParams.update();
	}
	
	@Override
	public void onPause(Activity activity) {
		DCAgent.onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		 DCAgent.onResume(activity);
	}
	@Override
	public void onDestroy() {
		DCAgent.onKillProcessOrExit();
	}
}
