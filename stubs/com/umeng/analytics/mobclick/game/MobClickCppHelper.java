// Replacement for Umeng's cocos2d-x helper, which no registry serves: it hands on to Umeng's
// game analytics from the served analytics jar.
package com.umeng.analytics.mobclick.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class MobClickCppHelper {
	public static void init(Context context, String appKey, String channelId) {
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, appKey, channelId,
				MobclickAgent.EScenarioType.E_UM_GAME));
		UMGameAgent.init(context);
	}

	public static void onResume(Context context) {
		UMGameAgent.onResume(context);
	}

	public static void onPause(Context context) {
		UMGameAgent.onPause(context);
	}
}
