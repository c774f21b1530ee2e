/*
 * Turns power connect and disconnect broadcasts into one charging flag and passes it to
 * YiUSDKHelper.
 */
package com.rennonix.sdk.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
 * 充电状态改变
 */
public class PowerConnectionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action, including a null action, counts as not charging.
		boolean isCharging = Intent.ACTION_POWER_CONNECTED.equals(action);

		YiUSDKHelper.OnPowerChargerStatesChanged(isCharging);

	}

}
