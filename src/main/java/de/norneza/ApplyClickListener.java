/*
 * Applies the slider steps chosen on the main screen to the native layer, refreshes the live
 * frequency and voltage labels, and stores both steps so the boot receiver can reapply them later.
 */
package de.norneza;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
	final ControlTestMain activity;
	
	ApplyClickListener(ControlTestMain activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Set first so that a later tick of the boot box passes the check in BootCheckListener.
		this.activity.applied = true;
		int clock = this.activity.frequencySeekBar.getProgress();
		int voltage = this.activity.voltageSeekBar.getProgress();
		Jni.applySteps(clock, voltage);
		
		this.activity.updateCurrentFrequency();
		this.activity.updateCurrentVoltage();
		
		// save the current setting for the boot option
		Settings.saveClockStep(this.activity.getApplicationContext(), clock);
		Settings.saveVoltStep(this.activity.getApplicationContext(), voltage);
	}
}
