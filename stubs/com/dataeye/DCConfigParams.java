// Replacement for DataEye's analytics SDK, which no registry serves: the online parameters,
// whose update() tells the registered listener.
package com.dataeye;

public class DCConfigParams {
	private static ConfigParamsUpdateListener sListener = null;

	public static void setConfigParamsUpdateListener(ConfigParamsUpdateListener listener) {
		sListener = listener;
	}

	/**
	 * Calls the listener at once; no parameters are fetched.
	 */
	public static void update() {
		if (sListener != null) {
			sListener.callback();
		}
	}
}
