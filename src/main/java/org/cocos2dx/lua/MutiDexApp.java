/*
 * Installs MultiDex while the app attaches its base context, so classes in secondary dex files can
 * load.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MutiDexApp extends Application{
	@Override//此方法在onCreate之前。
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

}
