/*
 * Declares the callbacks through which an SDK wrapper reports results back, mostly as integer
 * result codes, for init, payment, exit and ad flows.
 */
package com.rennonix.sdk.base;

public interface IYiUSDKCallback {
	public abstract void onInitResult(int iRet);
	public abstract void onPayResult(int iRet, int iCallbackId, String errmsg);
	public abstract void onPayRecoveryResult(int iRet, String billingIndex);
	public abstract void onPayFailed();
	public abstract void onExitGameReult(int iRet);
	public abstract void onViewVideoResult(int iRet);
	public abstract void onViewInterstitialsAdsResult(int iRet);
}
