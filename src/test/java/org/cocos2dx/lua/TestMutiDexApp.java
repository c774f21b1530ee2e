/*
 * Prepares the test app before the application's own onCreate runs. Permissions and providers are
 * read from the package's own manifest info, so both follow whatever the manifest declares.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The host's part of an install and a start, which Robolectric leaves out: it grants the
 * manifest's requested permissions and creates its providers before the app starts. Robolectric
 * picks this class for MutiDexApp by its name.
 */
public class TestMutiDexApp extends MutiDexApp {
	@Override
	public void onCreate() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
					PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
			shadowOf(this).grantPermissions(info.requestedPermissions);
			for (ProviderInfo provider : info.providers) {
				Robolectric.setupContentProvider(
						Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
			}
		} catch (Exception e) {
			// Any failure stops the app's start; a provider class that cannot be loaded is one
			// example.
			throw new RuntimeException(e);
		}
		// Runs last, so the application's start already sees granted permissions and registered
		// providers.
		super.onCreate();
	}
}
