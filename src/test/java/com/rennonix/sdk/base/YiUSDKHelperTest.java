/*
 * Drives the helper's game-facing calls against an AppActivity launched under Robolectric and
 * checks what each call produced: the "id:value" strings recorded by Cocos2dxLuaJavaBridge, views
 * added to the content, intents the activity started, toasts and returned values. Each test starts
 * from a fresh launch with the recorded Lua calls emptied. Tests drain the main looper wherever
 * the helper or an ad answers by posting rather than at once.
 */
package com.rennonix.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.rennonix.sdk.base.YiUSDKHelper.CARRIOR_TYPE;

/** The calls that the Lua game makes into YiUSDKHelper, made on the launched app. */
@RunWith(RobolectricTestRunner.class)
public class YiUSDKHelperTest {

	/**
	 * The controller is kept so that a test can drive later lifecycle steps, such as pause, stop
	 * and destroy.
	 */
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the helper is
		// initialised as in a real launch.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		// Runs the tasks the launch posted, such as the ads' fetch answers, so that an ad is
		// already available when a test begins.
		idle();
		// The list is static and outlives tests, so emptying it here makes assertLuaCalls see only
		// the calls made within the current test.
		Cocos2dxLuaJavaBridge.calls.clear();
	}

	private static void idle() {
		// Posted work, such as toasts, charger callbacks and ad answers, happens only when this
		// runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertLuaCalls(String... calls) {
		// Compares order and count exactly: an extra or missing call fails the test as surely as a
		// wrong value does.
		assertEquals(Arrays.asList(calls), Cocos2dxLuaJavaBridge.calls);
	}

	private Uri nextStartedUri() {
		// getNextStartedActivity removes the intent it returns, so successive calls read
		// successive starts.
		return shadowOf(activity).getNextStartedActivity().getData();
	}

	@Test
	public void initReportsDone() {
		YiUSDKHelper.SDK_Init(7);
		assertLuaCalls("7:0");
	}

	@Test
	public void payNeverCharges() {
		YiUSDKHelper.SDK_DoPay("coins_100", 8);
		assertLuaCalls("8:1");
	}

	@Test
	public void videoWatchedToTheEndReportsOneAndSkippedOrNoneReadyReportsZero() {
		// Trace: 9 finds the ad the launch fetched, plays it to its end and gets 1. Call 10 comes
		// before the looper runs again, so no ad is ready and it gets 0. After idle(), skipNext()
		// has the next video closed early, so 13 also gets 0.
		YiUSDKHelper.SDK_ShowVideo(9);
		YiUSDKHelper.SDK_ShowVideo(10);
		idle();
		IncentivizedAd.skipNext();
		YiUSDKHelper.SDK_ShowVideo(13);
		assertLuaCalls("9:1", "10:0", "13:0");
	}

	@Test
	public void interstitialIsDisplayedAndUsedUp() {
		// Available only because launch() idled the looper after the fetch was posted.
		assertTrue(InterstitialAd.isAvailable());
		YiUSDKHelper.SDK_ShowInterstitialAd(11);
		// Displaying uses the ad up, and nothing makes it available again until the looper runs.
		assertFalse(InterstitialAd.isAvailable());
	}

	@Test
	public void bannerShowsAtBottomCentreHidesAndGoesWithTheActivity() {
		YiUSDKHelper.SDK_ShowBanner(true);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The banner is taken as the content view's last child, so it must be the most recent view
		// added there.
		View banner = content.getChildAt(content.getChildCount() - 1);
		assertTrue(banner instanceof BannerAdView);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, banner.getVisibility());

		YiUSDKHelper.SDK_ShowBanner(false);
		// Hiding leaves the banner in place as INVISIBLE rather than GONE, so it keeps its layout
		// space.
		assertEquals(View.INVISIBLE, banner.getVisibility());

		// Destroying runs the helper's onDestroy through AppActivity, and afterwards the banner
		// must have been detached.
		controller.pause().stop().destroy();
		assertNull(banner.getParent());
	}

	@Test
	public void shareStartsTheFacebookDialogWithTheLink() {
		YiUSDKHelper.SDK_DoShareGameLink("https://example.com/game");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.facebook.FacebookActivity", intent.getComponent().getClassName());
		// The link travels in the Facebook platform protocol's method arguments, under the nested
		// "params" bundle.
		Bundle args = intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
		assertEquals("https://example.com/game", args.getBundle("params").getString("link"));
	}

	@Test
	public void iapCommentOpensTheUrlOrTheStorePage() {
		// A non-empty argument is opened as given.
		YiUSDKHelper.SDK_DoIapComment("https://example.com/review");
		assertEquals("https://example.com/review", nextStartedUri().toString());

		String page = "details?id=" + activity.getPackageName();
		YiUSDKHelper.SDK_DoIapComment("");
		assertEquals("market://" + page, nextStartedUri().toString());

		// Where nothing handles market://, the web store page opens.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Registers a browser only for the web store URL, so that URL is the one that can start.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		YiUSDKHelper.SDK_DoIapComment("");
		assertEquals(web.getData(), nextStartedUri());
	}

	@Test
	public void chargerChangesReachLuaAndStateReadsTheBattery() {
		YiUSDKHelper.SDK_SetChargerStatesChangedCallback(12);
		// Each broadcast's callback is delivered through the looper, hence the idle() after each
		// one.
		activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		idle();
		activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
		idle();
		assertLuaCalls("12:true", "12:false");

		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		// putExtra changes and returns the same intent, so the second sticky broadcast replaces
		// the first with status DISCHARGING; FULL reads as true and DISCHARGING as false.
		activity.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
		assertTrue(YiUSDKHelper.SDK_GetPowerChargerState());
		activity.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
		assertFalse(YiUSDKHelper.SDK_GetPowerChargerState());
	}

	@Test
	public void networkIsConnectedOnlyWithAnActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An active network in the CONNECTED state gives true; with no active network at all, the
		// answer is false.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(YiUSDKHelper.isNetworkConnected());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(YiUSDKHelper.isNetworkConnected());
	}

	@Test
	public void carrierComesFromAReadySim() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// The same operator code gives CHINA_UNION only while the SIM is ready; once the SIM is
		// absent, the answer is NONE.
		shadowOf(tm).setSimOperator("46001");
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		assertEquals(CARRIOR_TYPE.CHINA_UNION, YiUSDKHelper.getOperatorCode());
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(CARRIOR_TYPE.NONE, YiUSDKHelper.getOperatorCode());
	}

	@Test
	public void toastShowsEachText() {
		YiUSDKHelper.SDK_ShowToastText("Level cleared");
		// The toast is made only once the looper runs, so the text is read after idle().
		idle();
		assertEquals("Level cleared", ShadowToast.getTextOfLatestToast());
		YiUSDKHelper.SDK_ShowToastText("New record");
		idle();
		assertEquals("New record", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameVersionAndDeviceIdComeFromTheAppAndDevice() {
		// The id is set first and launch() runs again, so the helper starts up only after it can
		// read this value.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		launch();
		assertEquals(10100, YiUSDKHelper.SDK_GetGameVersion());
		assertEquals("a1b2c3d4e5f60718", YiUSDKHelper.SDK_GetDeviceId());
	}

	@Test
	public void metaDataValuesLoseTheirBrackets() {
		Bundle metaData = new Bundle();
		// A value wrapped in brackets comes back without them, and a key that is not present gives
		// an empty string rather than null.
		metaData.putString("SDK_APP_ID.NORMAL", "[12345]");
		assertEquals("12345", YiUSDKHelper.getAndroidValueString(metaData, "SDK_APP_ID.NORMAL"));
		assertEquals("", YiUSDKHelper.getAndroidValueString(metaData, "SDK_APP_KEY.NORMAL"));
	}

	@Test
	public void carrierFollowsTheMccMnc() {
		// The whole MCC+MNC string decides the result; an empty code or a non-numeric one such as
		// "4600x" gives NONE rather than an error.
		assertEquals(CARRIOR_TYPE.CHINA_MOBILE, YiUSDKHelper.getOperatorByMnc("46000"));
		assertEquals(CARRIOR_TYPE.CHINA_UNION, YiUSDKHelper.getOperatorByMnc("46006"));
		assertEquals(CARRIOR_TYPE.CHINA_TELECOM, YiUSDKHelper.getOperatorByMnc("46011"));
		assertEquals(CARRIOR_TYPE.NONE, YiUSDKHelper.getOperatorByMnc(""));
		assertEquals(CARRIOR_TYPE.NONE, YiUSDKHelper.getOperatorByMnc("4600x"));
	}
}
