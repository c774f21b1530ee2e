// Replacement for DataEye's analytics SDK, which no registry serves: told when the online
// parameters are updated.
package com.dataeye;

public interface ConfigParamsUpdateListener {
	void callback();
}
