/*
 * Persists the boot flag and the boot clock and voltage steps in the private "preferences" store,
 * mirroring each value in a public static field whenever it is saved or loaded.
 */
package de.norneza;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This simple class is for retrieving and saving the values between runs.
 */
public final class Settings {
	// flag to indicate if settings should be used on boot
	public static boolean startOnBoot = false;

	// store for clock and voltage step used on boot
	public static int clockStep = 27;
	/**
	 * These defaults match the fallbacks used in the load methods and hold until something is
	 * loaded or saved.
	 */
	public static int voltStep = 6;
	
	public static void saveStartOnBoot(Context context, boolean boot) {
		final SharedPreferences.Editor editor = context.getSharedPreferences("preferences", 
				  Context.MODE_PRIVATE).edit();
		editor.putBoolean("startOnBoot", boot);
		startOnBoot = boot;
		// commit writes synchronously, so the value is stored before this method returns.
		editor.commit();
	}
	
	/**
	 * Returns false when no flag has been stored yet, so applying the steps at boot is off by
	 * default.
	 */
	public static boolean loadStartOnBoot(Context context) {
		startOnBoot = context.getSharedPreferences(
						"preferences",
						Context.MODE_PRIVATE).getBoolean("startOnBoot", false);  
		return startOnBoot;
	}
	
	public static void saveClockStep(Context context, int step) {
		final SharedPreferences.Editor editor = context.getSharedPreferences("preferences", 
				  Context.MODE_PRIVATE).edit();
		editor.putInt("clockStep", step);
		clockStep = step;
		editor.commit();
	}
	
	public static int loadClockStep(Context context) {
		// With nothing stored, 27 is returned, and the boot receiver then applies it as the clock
		// step.
		clockStep = context.getSharedPreferences(
						"preferences",
						Context.MODE_PRIVATE).getInt("clockStep", 27);  
		return clockStep;
	}
	
	public static void saveVoltStep(Context context, int step) {
		final SharedPreferences.Editor editor = context.getSharedPreferences("preferences", 
				  Context.MODE_PRIVATE).edit();
		editor.putInt("voltStep", step);
		voltStep = step;
		editor.commit();
	}
	
	public static int loadVoltStep(Context context) {
		voltStep = context.getSharedPreferences(
						"preferences",
						Context.MODE_PRIVATE).getInt("voltStep", 6);  
		return voltStep;
	}
}
