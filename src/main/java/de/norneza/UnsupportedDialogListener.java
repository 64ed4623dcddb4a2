/*
 * Closes the not-supported dialog on its button press; the main screen stays without its controls
 * wired.
 */
package de.norneza;

import android.content.DialogInterface;

final class UnsupportedDialogListener implements DialogInterface.OnClickListener {
	final ControlTestMain activity;
	
	UnsupportedDialogListener(ControlTestMain activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
