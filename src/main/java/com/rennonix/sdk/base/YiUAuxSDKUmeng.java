/*
 * Adapts the Umeng game analytics helper to the auxiliary SDK hooks, passing init, pause and
 * resume through to it.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.mobclick.game.MobClickCppHelper;

public class YiUAuxSDKUmeng extends YiUAuxSDKBase {
	
	@Override
	public void onInit(final Activity activity, final Context paramContext, String appId, String appKey, String channelId) {
		// Uses the activity rather than the context parameter, and appKey is not passed.
		MobClickCppHelper.init(activity, appId, channelId);
	}
	
    @Override
    public void onPause(Activity activity) {
    	MobClickCppHelper.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
    	MobClickCppHelper.onResume(activity);
    }
    
	/**
	 * Nothing is forwarded at teardown for this wrapper.
	 */
	@Override
	public void onDestroy() {
		
	}
}
