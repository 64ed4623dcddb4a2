/*
 * Launches the main screen on a device the app treats as unsupported. It checks that only the
 * not-supported dialog appears and that the bars and apply button are left without listeners.
 */
package de.norneza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.norneza.MTKControlTest.R;

@RunWith(RobolectricTestRunner.class)
public class UnsupportedDeviceTest {

	@Test
	public void unsupportedDeviceShowsStatusAndWiresNoControl() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		// The package's source path is pointed at a missing file before launch, and the activity
		// then takes the unsupported path.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.sourceDir = "/nonexistent/app.apk";
		final ControlTestMain activity = ControlTestMainTest.launch();

		// The expected message is the resource format with ff in its placeholder, and the helper
		// also closes the dialog.
		ControlTestMainTest.assertDialogClosesOnOk(
				String.format(activity.getString(R.string.DlgNotSupportetMessage), "ff"));

		// No listeners means moving a bar or pressing apply does nothing on this device.
		assertNull(shadowOf((SeekBar) activity.findViewById(R.id.FSeekBar)).getOnSeekBarChangeListener());
		assertNull(shadowOf((SeekBar) activity.findViewById(R.id.VSeekBar)).getOnSeekBarChangeListener());
		assertFalse(activity.findViewById(R.id.ButtonApply).hasOnClickListeners());
	}
}
