/*
 * The game's launch activity hands each lifecycle step and each activity result on to
 * YiUSDKHelper. It starts the helper in onCreate, passing itself as both arguments.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import com.rennonix.sdk.base.YiUSDKHelper;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Init runs after super.onCreate, so the base class's creation work is finished before the
		// helper starts.
		YiUSDKHelper.Init(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		YiUSDKHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		YiUSDKHelper.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		YiUSDKHelper.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		YiUSDKHelper.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper's teardown runs after the base class's, just as every other step here
		// forwards only after super returns.
		YiUSDKHelper.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of activities the helper started come back only through this forward.
		YiUSDKHelper.onActivityResult(requestCode, resultCode, data);
	}
}
