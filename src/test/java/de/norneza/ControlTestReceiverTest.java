/*
 * Stores steps 20 and 3 with start on boot enabled, then sends the boot broadcast. Once the main
 * looper has delivered it, the test checks that Jni reports the same clock and voltage steps,
 * showing that the receiver reapplied them.
 */
package de.norneza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlTestReceiverTest {

	@Test
	public void bootReappliesTheSavedSteps() {
		final Context context = RuntimeEnvironment.getApplication();
		Settings.saveStartOnBoot(context, true);
		Settings.saveClockStep(context, 20);
		Settings.saveVoltStep(context, 3);
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(20, Jni.getCurrentClock());
		assertEquals(3, Jni.getVoltageSetting());
	}
}
