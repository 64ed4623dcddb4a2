package de.norneza;

import android.widget.SeekBar;

/**
 * Every progress change, programmatic ones included, marks settings unapplied and clears
 * start-on-boot.
 */
final class FrequencySeekListener implements SeekBar.OnSeekBarChangeListener {
	final ControlTestMain activity;
	
	FrequencySeekListener(ControlTestMain activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// if we just changed the settings, let's set a hint that the changes have not been applied yet
		this.activity.applied = false;
		// Unchecking fires BootCheckListener with false, which saves start-on-boot as false.
		this.activity.bootCheckBox.setChecked(false);
		this.activity.updateFrequencyLabel();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
