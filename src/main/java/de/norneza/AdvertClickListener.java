/*
 * Opens a fixed web address in whatever app handles viewing it when the advert image is clicked,
 * starting the intent from the main activity this listener holds.
 */
package de.norneza;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AdvertClickListener implements View.OnClickListener {
	final ControlTestMain activity;
	
	AdvertClickListener(ControlTestMain activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// opens the advert's web address in a browser
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.norneza.de/"));
		this.activity.startActivity(intent);
	}
}
