/*
 * Checks that launching AppActivity loads the SDKs the manifest names, and that lifecycle steps
 * reach them. YiUSDKHelper's private static fields are read by reflection; being static, they
 * outlive each launch within the test process. DCAgent's public static fields show what the
 * analytics SDK received and whether its session runs.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.dataeye.DCAgent;
import com.rennonix.sdk.base.YiUSDKHelper;
import com.rennonix.sdk.impl.YiUSDKImpl_None;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private static Object helperField(String name) throws Exception {
		// Works only for static fields, because get(null) has no instance; a renamed field fails
		// with NoSuchFieldException.
		Field field = YiUSDKHelper.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	@Test
	public void launchLoadsTheSdksThatTheManifestNames() throws Exception {
		((Vector<?>) helperField("m_AuxSdks")).clear();
		Robolectric.buildActivity(AppActivity.class).setup();

		assertTrue(YiUSDKHelper.isInitOk());
		assertTrue(helperField("m_BdSDK") instanceof YiUSDKImpl_None);
		List<String> auxSdks = new ArrayList<String>();
		for (Object auxSdk : (Vector<?>) helperField("m_AuxSdks")) {
			auxSdks.add(auxSdk.getClass().getSimpleName());
		}
		// The expected order is the order in which the helper added the SDKs to the list.
		assertEquals("[YiUAuxSDKDataEye, YiUAuxSDKUmeng]", auxSdks.toString());
		// These ids arrive through DCAgent.initConfig during launch.
		assertEquals("dataeye-app-id", DCAgent.appId);
		assertEquals("dataeye-channel", DCAgent.channelId);
	}

	@Test
	public void pauseResumeAndDestroyReachTheSdks() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		assertTrue(DCAgent.sessionRunning);
		controller.pause();
		assertFalse(DCAgent.sessionRunning);
		controller.resume();
		assertTrue(DCAgent.sessionRunning);
		// The controller is resumed here, so destroying it directly still ends the session,
		// through the helper's onDestroy.
		controller.destroy();
		assertFalse(DCAgent.sessionRunning);
	}
}
