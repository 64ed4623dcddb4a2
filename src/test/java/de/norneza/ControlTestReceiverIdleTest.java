/*
 * Checks the cases where the boot receiver must not touch the device: a boot with the stored flag
 * off, and any other action with the flag on. Jni.getInitStatus staying at -1 shows that Jni was
 * never initialized.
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

/**
 * The receiver leaves the device alone: Jni is not even initialized.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlTestReceiverIdleTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void bootWithStartOnBootOffDoesNothing() {
		Settings.saveStartOnBoot(this.context, false);
		this.context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling the main looper delivers the broadcast to the registered receiver before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, Jni.getInitStatus());
	}

	@Test
	public void otherActionDoesNothing() {
		Settings.saveStartOnBoot(this.context, true);
		new ControlTestReceiver().onReceive(this.context, new Intent(Intent.ACTION_SCREEN_ON));
		assertEquals(-1, Jni.getInitStatus());
	}
}
