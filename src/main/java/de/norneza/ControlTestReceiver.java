/*
 * After boot completes and only if the stored boot flag is set, it initializes the native layer
 * from the app's own package path and applies the clock and voltage steps saved by
 * ApplyClickListener.
 */
package de.norneza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * A Broadcast receiver to control on boot-up features.
 */
public class ControlTestReceiver extends BroadcastReceiver {

	/*
	 * (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if(action.equals(Intent.ACTION_BOOT_COMPLETED)){
			if (Settings.loadStartOnBoot(context)) {
				PackageManager manager = context.getPackageManager();
				ApplicationInfo info = null;
				try {
					info = manager.getApplicationInfo("de.norneza.MTKControlTest", 0);
				} catch (PackageManager.NameNotFoundException e) {}
				Jni.initialize(info.sourceDir);
				Jni.getVoltageStatus();
				// If initialization returned nonzero, Jni.applySteps does nothing, so a failed
				// initialization leaves the clock and voltage unchanged.
				Jni.applySteps(Settings.loadClockStep(context), Settings.loadVoltStep(context));
			}
		}
	}
}
