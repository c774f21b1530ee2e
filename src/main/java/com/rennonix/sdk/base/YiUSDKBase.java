/*
 * Base for the main SDK wrapper: defualtInit stores the host activity, callback and message
 * handler, and subclasses implement lifecycle forwarding, exit handling, payment, sharing, banner
 * and ad display. Context, activity and callback are static, so every instance shares them and the
 * latest defualtInit call overwrites them.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class YiUSDKBase {
	
	static protected Context m_Context = null;
	static protected Activity m_Activity = null;
	static protected IYiUSDKCallback m_callback = null;
	protected YiUSDKMsgHandler m_bdSDKMsgHandler = null;

	protected String m_appId = "0";
	protected String m_appKey = "0";
	
	/**
	 * paramContext must be an Activity, or the cast throws ClassCastException before any field is
	 * set.
	 */
	public void defualtInit(Context paramContext, String appId, String appKey, IYiUSDKCallback callback_, YiUSDKMsgHandler msgHandler_) {

		m_Activity = (Activity) paramContext;
		m_Context = paramContext;
		m_callback = callback_;
		m_bdSDKMsgHandler = msgHandler_;

		m_appId = appId;
		m_appKey = appKey;
	}
	

	public abstract void onInit();
	
	
	public abstract void onDestroy();
	
	public abstract void onPause();
	
	public abstract void onResume();
	
	public abstract void onRestart();

	public abstract void onStop();
	
	public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);
	
	public abstract void onDoInitQuery();
	
	public abstract boolean canShowExit();
	
	public abstract boolean onShowExit();

	public abstract String getIapSDKName();
	
	public abstract boolean isMusicEnabled();
	
	public abstract void doIapComment(String urlStr);
	
	public abstract void doPay(final String productCode, final int fid);
	
	public abstract void doShareGameLink(final String urlStr); 
	
	public abstract void doShowBanner(boolean show);
	
	public abstract void doShowInterstitialAd(final int fid);
	
	public abstract void doShowVideo(final int fid);
}
