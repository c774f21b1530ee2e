// Replacement for DataEye's analytics SDK, which no registry serves: it keeps the app id, the
// channel and whether a session is running; resume starts one, pause and exit end it.
package com.dataeye;

import android.content.Context;

/**
 * Only stores its arguments and a session flag; no analytics data is ever sent.
 */
public class DCAgent {
	public static String appId = null;
	public static String channelId = null;
	public static boolean sessionRunning = false;

	public static void initConfig(Context context, String id, String channel) {
		appId = id;
		channelId = channel;
	}

	public static void onResume(Context context) {
		sessionRunning = true;
	}

	public static void onPause(Context context) {
		sessionRunning = false;
	}

	public static void onKillProcessOrExit() {
		sessionRunning = false;
	}
}
