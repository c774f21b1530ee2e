/*
 * Bridges a Cocos2d-x Lua game to one main SDK and a list of auxiliary SDKs, all loaded by
 * reflection and held in static state. Init reads the app version and device id, builds the shared
 * callback object and message handler, and sets the ready flag. It then loads the main SDK named
 * in the activity's meta-data and, only if that succeeds, the auxiliary ones. Lua calls the SDK_
 * methods with function ids, which are stored in static fields while the work is posted to the UI
 * thread. SDK results come back through the callback object and are posted to the GL thread to
 * call the stored Lua function, and activity lifecycle events are forwarded to the loaded SDKs.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so one set of SDK state serves the whole process, and almost every
 * method reads the Context and Activity that Init stores.
 */
public class YiUSDKHelper {
	
	/**
	 * Set by onSetInitOk during Init before any SDK is loaded, so it reports that Init ran, not
	 * that the main SDK loaded.
	 */
	static private boolean m_bInitOk = false;
	/**
	 * Stays 10000 until loadGameInfo reads the package versionCode.
	 */
	static private int m_iGameVersion = 10000;
	/**
	 * Replaced only when the system returns a non-empty ANDROID_ID.
	 */
	static private String m_deviceId = "0000000000";
	static private Context m_Context = null;
	static private Activity m_Activity = null;
	/**
	 * Main SDK created in loadSDKCfg; it stays null if loading failed early, and most forwarding
	 * methods check for null.
	 */
	static private YiUSDKBase m_BdSDK = null;
	static private Vector<YiUAuxSDKBase> m_AuxSdks = new Vector<YiUAuxSDKBase>();
	/**
	 * Each name is appended to the AUX_SDK_ID., AUX_SDK_KEY. and AUX_SDK_CHANNEL. meta-data keys
	 * and to the auxiliary class name in loadAuxSDK.
	 */
	static private String m_AuxSDKNames[] = {"DataEye", "Umeng", "Talkingdata"};
	static private IYiUSDKCallback m_bdSDKCallback = null;
	static private YiUSDKMsgHandler m_bdSDKMsgHandler = null;
	static private String m_sBillingIndex = "";
	/**
	 * Marks m_callbackFuncId as taken by a pending init query or exit dialog; SDK_DoInitQuery and
	 * SDK_ShowExit refuse to start while it is set, and the recovery and exit callbacks clear it.
	 */
	static private boolean m_bHasCallback = false;
	/**
	 * Lua function ids handed in from script; the video and interstitial ids use 0 to mean no
	 * request is pending.
	 */
	static private int m_callbackFuncId = 0;
	static private int m_initCallbackFuncId = 0;
	static private int m_payCallbackFuncId = 0;
	static private int m_showVideoCallbackFuncId = 0;
	static private int m_showInterstitialCallbackFuncId = 0;
	static private int m_payRecoveryCallbackFuncId = 0;
	static private int m_chargerStatesChangedFuncId = 0;

	static public void Init(Activity act, Context context) {
		m_Context = context;
		m_Activity = act;
		loadGameInfo(m_Context);
		// Must precede loadSDKCfg, which hands the callback and message handler built here to the
		// main SDK.
		InitCallback();
		// Set before loading, so isInitOk is true even when loadSDKCfg fails.
		onSetInitOk();
		// Auxiliary SDKs are skipped entirely when the main SDK could not be loaded.
		if (loadSDKCfg(m_Context)) {
			loadAuxSDK(m_Activity, m_Context);
		}
	}

	/**
	 * Each callback copies its Lua id into a final before posting, so a later change to the static
	 * field does not alter the queued call, and runOnGLThread makes the Lua function run on the GL
	 * thread. m_Context is cast to Cocos2dxActivity here, so it has to be that activity.
	 */
	static public void InitCallback() {

		m_bdSDKCallback = new IYiUSDKCallback() {

			@Override
			public void onInitResult(int resultCode) {
				final String result = "" + resultCode;
				final int iCallbackID = m_initCallbackFuncId;
				((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {					
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, result);						
					}
				});
			}

			@Override
			public void onPayResult(int resultCode, int callback, String billingIndex) {
				final String sResult = "" + resultCode;
				final int iCallbackID = callback;
				((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {					
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);						
					}
				});			
			}

			@Override
			public void onPayFailed() {
				final int iCallbackID = m_payCallbackFuncId;
				((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {					
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, "-1");						
					}
				});						
			}

			@Override
			public void onPayRecoveryResult(int resultCode, String billingIndex) {
				// Lua receives the code and billing index joined by a comma, e.g. 0 and "7" give
				// "0,7".
				final String sResult = resultCode + "," + billingIndex;
				final int iCallbackID = m_payRecoveryCallbackFuncId;
				((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {					
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);						
					}
				});
				// Frees the shared callback slot so SDK_DoInitQuery or SDK_ShowExit can start
				// again.
				m_bHasCallback = false;
				m_callbackFuncId = 0;
			}

			@Override
			public void onExitGameReult(int resultCode) {
				// Reports an empty string to the shared slot's id, then frees the slot.
				final int iCallbackID = m_callbackFuncId;
				((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {					
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, "");						
					}
				});
				m_bHasCallback = false;
				m_callbackFuncId = 0;
			}

			@Override
			public void onViewVideoResult(int resultCode) {
				// Results are ignored when no video request is pending, and the id is cleared
				// after posting, so a second result for the same request is dropped.
				if (m_showVideoCallbackFuncId != 0) {
					final String sResult = "" + resultCode;
					((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {					
						// This field is set when the Runnable is built, before the shared id is
						// zeroed below, so the queued call still sees the request's id.
						final int iCallbackID = m_showVideoCallbackFuncId;
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);						
						}
					});
					m_showVideoCallbackFuncId = 0;					
				}
			}

			@Override
			public void onViewInterstitialsAdsResult(int resultCode) {
				// Same one-shot pattern as the video result, using the interstitial id.
				if (m_showInterstitialCallbackFuncId != 0) {
					final String sResult = "" + resultCode;
					((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {					
						final int iCallbackID = m_showInterstitialCallbackFuncId;
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);						
						}
					});
					m_showInterstitialCallbackFuncId = 0;					
				}
			}

		};

		// Casts m_Context to Activity, so Init must be given an Activity as its context.
		m_bdSDKMsgHandler = new YiUSDKMsgHandler((Activity) m_Context);

	}

	static public void onSetInitOk() {
		m_bInitOk = true;
	}

	static public boolean isInitOk() {
		return m_bInitOk;
	}

	/**
	 * Reports 0 to the init Lua callback when the ready flag is set and 1 otherwise, then returns
	 * the flag.
	 */
	static public boolean onInitSDK() {
		if (m_bInitOk) {
			m_bdSDKCallback.onInitResult(0);
		} else {
			m_bdSDKCallback.onInitResult(1);
		}
		return m_bInitOk;
	}

	static public boolean onActivityResult(int requestCode, int resultCode,
			Intent data) {
		boolean ret = false;

		// Returns false without forwarding until the ready flag is set and a main SDK exists.
		if (m_bInitOk && m_BdSDK != null) {
			ret = m_BdSDK.onActivityResult(requestCode, resultCode, data);
		}

		return ret;
	}

	/**
	 * Auxiliary SDKs get the pause before the main SDK, and null entries are skipped; onResume and
	 * onDestroy follow the same order.
	 */
	static public void onPause() {
		if (m_AuxSdks != null) {
			for (int i = 0; i < m_AuxSdks.size(); ++i) {
				YiUAuxSDKBase auxSDK = m_AuxSdks.elementAt(i);
				if (auxSDK != null) {
					auxSDK.onPause(m_Activity);
				}
			}
		}

		if (m_BdSDK != null) {
			m_BdSDK.onPause();
		}
	}

	static public void onResume() {
		if (m_AuxSdks != null) {
			for (int i = 0; i < m_AuxSdks.size(); ++i) {
				YiUAuxSDKBase auxSDK = m_AuxSdks.elementAt(i);
				if (auxSDK != null) {
					auxSDK.onResume(m_Activity);
				}
			}
		}

		if (m_BdSDK != null) {
			m_BdSDK.onResume();
		}
	}

	/**
	 * Only the main SDK receives stop and restart; auxiliary SDKs get pause, resume and destroy
	 * only.
	 */
	static public void onStop() {
		if (m_BdSDK != null) {
			m_BdSDK.onStop();
		}
	}

	static public void onDestroy() {
		if (m_AuxSdks != null) {
			for (int i = 0; i < m_AuxSdks.size(); ++i) {
				YiUAuxSDKBase auxSDK = m_AuxSdks.elementAt(i);
				if (auxSDK != null) {
					auxSDK.onDestroy();
				}
			}
		}

		if (m_BdSDK != null) {
			m_BdSDK.onDestroy();
		}
	}

	static public void onRestart() {
		if (m_BdSDK != null) {
			m_BdSDK.onRestart();
		}
	}

	/**
	 * Returns false if any lookup throws; the version may already be updated when the device id
	 * read fails, and the defaults are kept otherwise.
	 */
	static public boolean loadGameInfo(Context context) {

		try {
			m_iGameVersion = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
			String androidId = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (!TextUtils.isEmpty(androidId)) {
				m_deviceId = androidId;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}

	/**
	 * Returns true only after the class was found, instantiated with its no-argument constructor,
	 * and both defualtInit and onInit returned; any failure, such as missing meta-data or an
	 * unknown class name, is caught and yields false.
	 */
	static public boolean loadSDKCfg(Context context) {

		boolean bResult = false;

		try {

			String SDKImplName = null;
			String SDK_APP_ID = null;
			String SDK_APP_KEY = null;
			boolean bTestPhoneOperator = false;
			
			// Without GET_META_DATA, metaData would not be filled in.
			// The keys are read from this activity's meta-data, not the application's.
			ActivityInfo activityInfo = m_Activity.getPackageManager()
					.getActivityInfo(m_Activity.getComponentName(), PackageManager.GET_META_DATA);
			Bundle metaData = activityInfo.metaData;
			// SDKImplName must be a fully qualified class name of a YiUSDKBase subclass for
			// forName below to load it.
			SDKImplName = metaData.getString("SDKImplName");
			SDK_APP_ID = getAndroidValueString(metaData, "SDK_APP_ID.NORMAL");
			SDK_APP_KEY = getAndroidValueString(metaData, "SDK_APP_KEY.NORMAL");
			// Without this key the carrier lookup is skipped and the NORMAL id and key are used.
			if (metaData.containsKey("SDK_TestPhoneOperator"))
			{
				bTestPhoneOperator = metaData.getBoolean("SDK_TestPhoneOperator");
			}
			
			if (bTestPhoneOperator)
			{
				// Carrier-specific keys replace the NORMAL ones only for a recognised carrier, and
				// NONE keeps the NORMAL values; a missing carrier key yields "" rather than
				// falling back.
				CARRIOR_TYPE carrior = getOperatorCode();
				if (carrior == CARRIOR_TYPE.CHINA_MOBILE)
				{
					SDK_APP_ID = getAndroidValueString(metaData, "SDK_APP_ID.CHINA_MOBILE");
					SDK_APP_KEY = getAndroidValueString(metaData, "SDK_APP_KEY.CHINA_MOBILE");
				}
				else if(carrior == CARRIOR_TYPE.CHINA_UNION)
				{
					SDK_APP_ID = getAndroidValueString(metaData, "SDK_APP_ID.CHINA_UNION");
					SDK_APP_KEY = getAndroidValueString(metaData, "SDK_APP_KEY.CHINA_UNION");					
				}
				else if(carrior == CARRIOR_TYPE.CHINA_TELECOM)
				{
					SDK_APP_ID = getAndroidValueString(metaData, "SDK_APP_ID.CHINA_TELECOM");
					SDK_APP_KEY = getAndroidValueString(metaData, "SDK_APP_KEY.CHINA_TELECOM");					
				}				
			}
			
				Class<YiUSDKBase> BdSDKBaseClass = (Class<YiUSDKBase>) Class
						.forName(SDKImplName);

				if (BdSDKBaseClass != null) {
					// m_BdSDK is assigned before its init calls, so if defualtInit or onInit
					// throws the object stays set though the method returns false.
					m_BdSDK = BdSDKBaseClass.newInstance();
					m_BdSDK.defualtInit(context, SDK_APP_ID, SDK_APP_KEY,
							m_bdSDKCallback, m_bdSDKMsgHandler);
					m_BdSDK.onInit();
					bResult = true;
				}
				
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bResult;
	}

	static public void loadAuxSDK(Activity activity, Context context) {
		// Each name has its own try block, so one failing auxiliary SDK does not stop the rest;
		// only SDKs whose id key is present and non-empty are loaded.
		for (int i = 0; i < m_AuxSDKNames.length; i++) {
			try {
				String sSDKName = m_AuxSDKNames[i];
				if (sSDKName != null) {
					ActivityInfo activityInfo = m_Activity
							.getPackageManager().getActivityInfo(
									m_Activity.getComponentName(), PackageManager.GET_META_DATA);

					Bundle metaData = activityInfo.metaData;

					if (metaData.containsKey("AUX_SDK_ID." + sSDKName)) {
						String sAppId = metaData.getString("AUX_SDK_ID."
								+ sSDKName);
						if ((sAppId == null) || (sAppId.equals(""))) {
							continue;
						}
						// Key and channel are not checked and are null when their meta-data
						// entries are missing.
						String sAppKey = metaData.getString("AUX_SDK_KEY."
								+ sSDKName);
						String sChannelId = metaData
								.getString("AUX_SDK_CHANNEL." + sSDKName);
						
						// The class name is built from the SDK name, e.g. "Umeng" gives
						// com.rennonix.sdk.base.YiUAuxSDKUmeng.
						String sAuxSDKImplName = "com.rennonix.sdk.base.YiUAuxSDK" + sSDKName;

						Class<YiUAuxSDKBase> AuxSDKBaseClass = (Class<YiUAuxSDKBase>) Class
								.forName(sAuxSDKImplName);

						if (AuxSDKBaseClass != null) {
							YiUAuxSDKBase auxSDK = AuxSDKBaseClass.newInstance();
							if (auxSDK != null) {
								// defualtInit runs before onInit, and the object joins m_AuxSdks
								// only after both return.
								auxSDK.defualtInit(context, sAppId, sAppKey, sChannelId);
								auxSDK.onInit(activity, context, sAppId, sAppKey, sChannelId);								
								m_AuxSdks.add(auxSDK);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	static public int getGameVersion() {
		return m_iGameVersion;
	}

	static public String getDeviceId() {
		return m_deviceId;
	}

	/**
	 * Strips the first and last character of the stored value, e.g. a stored 'abc' returns abc; a
	 * missing key returns an empty string.
	 */
	static public String getAndroidValueString(Bundle metaData, String key) {
		String val = "";
		String tempStr = metaData.getString(key);
		if (tempStr != null) {
			val = tempStr.substring(1, tempStr.length() - 1);
		}
		return val;
	}

	static public Context getContext() {
		return m_Context;
	}
	
	static private boolean getSimState(Context ctx) {
		// 检测手机卡可用性
		TelephonyManager telephonyManager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		// True only when the SIM reports SIM_STATE_READY.
		return (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY);
	}

	/**
	 * Returns the SIM operator string, or an empty string when no SIM is ready or the operator is
	 * null.
	 */
	public static String getOperator(Context ctx) {
		String type = "";
		if (getSimState(ctx)) {
			TelephonyManager telephonyManager = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = telephonyManager.getSimOperator();
			if (operator != null) {
				type = operator;
			}
		}
		return type;
	}	
	
	static public enum CARRIOR_TYPE {
		NONE, CHINA_MOBILE, CHINA_UNION, CHINA_TELECOM
	};
	
	/**
	 * Reads the static context, so it depends on Init having run.
	 */
	public static CARRIOR_TYPE getOperatorCode() {
		return getOperatorByMnc(getOperator(getContext()));
	}	
	
	/**
	 * The whole operator string is parsed as one number, e.g. "46001" becomes 46001 and maps to
	 * CHINA_UNION; an empty string returns NONE early, and a non-numeric one leaves mnc at 0,
	 * which matches no case and also gives NONE.
	 */
	public static CARRIOR_TYPE getOperatorByMnc(String mccmnc) {

		CARRIOR_TYPE type = CARRIOR_TYPE.NONE;
		if (TextUtils.isEmpty(mccmnc)) {
			return type;
		}

		int mnc = 0;
		try {
			mnc = Integer.parseInt(mccmnc);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		switch (mnc) {
		case 46000:
		case 46002:
		case 46007:
		case 46020:
			type = CARRIOR_TYPE.CHINA_MOBILE;
			break;
		case 46001:
		case 46006:
			type = CARRIOR_TYPE.CHINA_UNION;
			break;
		case 46003:
		case 46005:
		case 46011:
			type = CARRIOR_TYPE.CHINA_TELECOM;
			break;
		}

		return type;
	}	
	
	public static boolean SDK_CanShowExit() {
		// 返回是否可以弹出退出界面
		boolean bResult = false;
		// False when no main SDK was loaded.
		if (m_BdSDK != null) {
			bResult = m_BdSDK.canShowExit();
		}
		return bResult;
	}	
	
	/**
	 * Sends "true" or "false" to the id set by SDK_SetChargerStatesChangedCallback, which is 0 if
	 * none was set.
	 */
	static public void OnPowerChargerStatesChanged(boolean bIsCharge) {
		// 电量统计状态回调	
		if (m_Context != null) {
			final String sResult = "" + bIsCharge;
			final int iCallbackID = m_chargerStatesChangedFuncId;
			
			((Cocos2dxActivity)m_Context).runOnGLThread(new Runnable() {					
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(iCallbackID, sResult);						
				}
			});			
		}

	}
	
	static public boolean SDK_Init(int fid) {
		// Stored before onInitSDK because onInitResult reads m_initCallbackFuncId; the method
		// returns true whatever the init state.
		m_initCallbackFuncId = fid;		
		onInitSDK();
		return true;
	}

	static public void SDK_Run() {
		// 运行阶段调用
	}	
	
	static public void SDK_DoInitQuery(int fid) {

		final AppActivity self = (AppActivity)Cocos2dxActivity.getContext();
		
		// Claims the shared callback slot before posting and releases it if onDoInitQuery throws;
		// a call made while the slot is taken is dropped without reporting anything.
		if (self != null && m_bHasCallback == false
				&& m_Activity != null) {

			m_callbackFuncId = fid;
			m_bHasCallback = true;
			m_Activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						m_BdSDK.onDoInitQuery();
					} catch (Exception e) {
						m_bHasCallback = false;
						m_callbackFuncId = 0;
						e.printStackTrace();
					}

				}
			});
		}
	}
	
	static final public void SDK_DoIapComment(final String urlStr) {
		if (m_Activity != null && m_BdSDK != null)
		{
			m_Activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try  {
						m_BdSDK.doIapComment(urlStr);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}										
			});
		}

	}	

	static final public void SDK_DoShareGameLink(final String urlStr)
	{
		if (m_Activity != null && m_BdSDK != null)
		{
			m_Activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try  {
						m_BdSDK.doShareGameLink(urlStr);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}										
			});
		}		
	}

	static public void SDK_DoPay(final String payCode, int fid) {

		final int iCallbackID = fid;

		final AppActivity self = (AppActivity)Cocos2dxActivity.getContext();
		
		if (self != null && m_Context != null) {
			// Stored for onPayFailed while the same id also goes to doPay; each new call
			// overwrites it, so it holds the latest call's id.
			m_payCallbackFuncId = fid;
			m_sBillingIndex = payCode;

			m_Activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						m_BdSDK.doPay(payCode, iCallbackID);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

		}
	}

	static public void SDK_ShowVideo(int fid)
	{
		if (m_Activity != null)
		{
			final int iCallbackID = fid;
			// Consumed once by onViewVideoResult, which clears it; a new call replaces any id
			// still waiting.
			m_showVideoCallbackFuncId = fid;

			m_Activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						m_BdSDK.doShowVideo(iCallbackID);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

		}
	}	
	
	/**
	 * No Lua callback is involved, so nothing is reported back.
	 */
	static public void SDK_ShowBanner(final boolean bIsShow)
	{
		if (m_Activity != null)
		{
			m_Activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						m_BdSDK.doShowBanner(bIsShow);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

		}
	}	

	static public void SDK_ShowInterstitialAd(int fid)
	{
		if (m_Activity != null)
		{
			final int iCallbackID = fid;
			// Consumed once by onViewInterstitialsAdsResult, which clears it.
			m_showInterstitialCallbackFuncId = fid;
			m_Activity.runOnUiThread(new Runnable() {
	
				@Override
				public void run() {
					try {
						m_BdSDK.doShowInterstitialAd(iCallbackID);					
					} catch (Exception e) {
						e.printStackTrace();
					}
	
				}
			});
	
		}
	}

	
	/**
	 * Returns true only when the slot was free and the main SDK allows exit; otherwise the slot is
	 * released at once or was never taken, and false is returned. After true, the stored id can
	 * later be called through onExitGameReult, which frees the slot.
	 */
	static public boolean  SDK_ShowExit(int fid) {

		if (m_Context == null)
			return false;

		boolean bResult = false;
		final AppActivity self = (AppActivity)Cocos2dxActivity.getContext();
		
		if (self != null && m_bHasCallback == false) {
			m_callbackFuncId = fid;
			m_bHasCallback = true;
			if (SDK_CanShowExit()) {
				bResult = true;
				m_Activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							m_BdSDK.onShowExit();
						} catch (Exception e) {
							m_bHasCallback = false;
							m_callbackFuncId = 0;
		
							e.printStackTrace();
						}
		
					}
				});
			
				
			} else {
				bResult = false;
				m_bHasCallback = false;
				m_callbackFuncId = 0;
			}

		}
		
		return bResult;
	}

	static public void  SDK_ShowToastText(final String text) {
		if (m_Context == null)
			return;
				
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {			
				try  {
					// Sends message code 0 with the text as obj to m_bdSDKMsgHandler from the UI
					// thread.
					Message message = m_bdSDKMsgHandler.obtainMessage(0);
					message.obj = text;
					message.sendToTarget();	
				} catch (Exception e) {
					m_bHasCallback = false;
					e.printStackTrace();
				}
			}										
		});

	}
	
	static final public int SDK_GetGameVersion() {
		return YiUSDKHelper.getGameVersion();
	}

	static final public String SDK_GetDeviceId() {

		return getDeviceId();

	}

	static final public boolean SDK_GetPowerChargerState() {
		// 返回充电状态
		boolean isCharging = false;
		if (m_Context != null) {
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			// Registering a null receiver for the sticky battery broadcast just returns the last
			// battery intent; charging or full counts as charging, and a missing extra gives -1,
			// which counts as not.
			Intent batteryStatus = m_Context.registerReceiver(null, ifilter);

			int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
					status == BatteryManager.BATTERY_STATUS_FULL;

		}

		return isCharging;
	}	

	static final public String SDK_GetLanguage() {
		// Language code of the default locale, e.g. en.
		return Locale.getDefault().getLanguage();
	}
	
	static final public String SDK_GetCountry() {
		return Locale.getDefault().getCountry();
	}	
	
	static public boolean SDK_SetPayRecoveryCallback(int fid) {
		// Refused until the ready flag is set, so no id can be stored before Init; the charger
		// setter below follows the same rule.
		if (isInitOk()) {
			m_payRecoveryCallbackFuncId = fid;
			return true;
		} else {
			return false;
		}
	}	
	
	static public boolean SDK_SetChargerStatesChangedCallback(int fid) {
		// 设置电量统计状态回调
		if (isInitOk()) {
			m_chargerStatesChangedFuncId = fid;
			return true;
		} else {
			return false;
		}
	}	

	/**
	 * True when an active network exists and its type is wifi, mobile, or ethernet where the
	 * platform declares TYPE_ETHERNET; reading that constant by reflection lets the check run
	 * where it is absent.
	 */
	static public boolean isNetworkConnected() {
		boolean result = false;
		if (m_Context != null) {
			ConnectivityManager cm = (ConnectivityManager) m_Activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cm != null) {
				NetworkInfo networkInfo = cm.getActiveNetworkInfo();

				List<Integer> networkTypes = new ArrayList<Integer>();
				networkTypes.add(ConnectivityManager.TYPE_WIFI);
				networkTypes.add(ConnectivityManager.TYPE_MOBILE);
				try {
					final Field typeEthernetField = ConnectivityManager.class
							.getDeclaredField("TYPE_ETHERNET");
					int typeEthernet = typeEthernetField
							.getInt(null);
					networkTypes.add(typeEthernet);
				} catch (final NoSuchFieldException nsfe) {
					// No ethernet type on this platform; only wifi and mobile count
				} catch (final IllegalAccessException iae) {
					throw new RuntimeException(iae);
				}
				if (networkInfo != null
						&& networkTypes.contains(networkInfo.getType())) {
					result = true;
				}
			}
		}
		return result;
	}	

	static public JSONObject getJSON(String sb) throws JSONException {
        // Throws JSONException when the string is not a JSON object.
        return new JSONObject(sb);
	}	
}
