/*
 * Closes the boot warning dialog when its only button is pressed; nothing else happens.
 */
package de.norneza;

import android.content.DialogInterface;

final class BootWarningDialogListener implements
		DialogInterface.OnClickListener {
	final ControlTestMain activity;

	BootWarningDialogListener(ControlTestMain activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
