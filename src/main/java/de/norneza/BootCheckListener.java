/*
 * Guards the start-on-boot box: it can only be ticked after the slider values have been applied,
 * otherwise it is unticked again and a warning dialog is shown; any other change is written to the
 * stored boot flag.
 */
package de.norneza;

import android.app.AlertDialog;
import android.widget.CompoundButton;

import de.norneza.MTKControlTest.R;

final class BootCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ControlTestMain activity;
	
	BootCheckListener(ControlTestMain activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton check, boolean isChecked) {
		if (!this.activity.applied && isChecked) {
			// Unticking here calls this listener again with false, which takes the else branch and
			// stores false.
			this.activity.bootCheckBox.setChecked(false);
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
	    	builder.setMessage(this.activity.getString(R.string.DlgWarnBootMessage))
	    	   .setCancelable(false)
	    	   .setNegativeButton(R.string.DlgOKBtn, new BootWarningDialogListener(this.activity));
	    	AlertDialog alert = builder.create();
	    	alert.show();
		} else {
			Settings.saveStartOnBoot(
					activity.getApplicationContext(),
					this.activity.bootCheckBox.isChecked()
			);
		}
	}
}
