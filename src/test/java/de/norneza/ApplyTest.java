/*
 * Drives the main screen's apply button and boot box under Robolectric, and each test starts from
 * a freshly launched main activity. The first test moves both bars, applies, and checks that the
 * device readouts and the saved preference steps follow. It then raises the clock and applies
 * again. The second test checks that once the steps are applied, ticking the boot box is accepted
 * and its state is stored.
 */
package de.norneza;

import static de.norneza.ControlTestMainTest.launch;
import static de.norneza.ControlTestMainTest.savedStartOnBoot;
import static de.norneza.ControlTestMainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.norneza.MTKControlTest.R;

/**
 * The jobs that write steps to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
	private ControlTestMain activity;

	@Before
	public void start() throws Exception {
		this.activity = launch();
	}

	@Test
	public void applyWritesReadsBackAndSavesTheSteps() {
		// 20 lowers the clock from 27: clock first
		this.activity.frequencySeekBar.setProgress(20);
		this.activity.voltageSeekBar.setProgress(3);
		// The InfoCurrent labels show the device's values after apply, not the bar positions: step
		// 20 reads as 525 MHz and step 3 as 1100 mV.
		this.activity.findViewById(R.id.ButtonApply).performClick();
		assertEquals("525 MHz", text(this.activity, R.id.InfoCurrentFrequencyLabel));
		assertEquals("1100 mV", text(this.activity, R.id.InfoCurrentVoltageLabel));
		// Applied steps persist under clockStep and voltStep. The default of -1 makes a missing
		// key fail the check.
		final SharedPreferences preferences = this.activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
		assertEquals(20, preferences.getInt("clockStep", -1));
		assertEquals(3, preferences.getInt("voltStep", -1));

		// 30 raises it: voltage first
		this.activity.frequencySeekBar.setProgress(30);
		this.activity.findViewById(R.id.ButtonApply).performClick();
		assertEquals("775 MHz", text(this.activity, R.id.InfoCurrentFrequencyLabel));
		// Voltage stays at 1100 mV because only the frequency bar moved since the last apply.
		assertEquals("1100 mV", text(this.activity, R.id.InfoCurrentVoltageLabel));
	}

	@Test
	public void bootBoxSavesStartOnBootAfterApply() {
		this.activity.frequencySeekBar.setProgress(20);
		// Applying first matters, because ControlTestMainTest shows the box is refused while moved
		// steps are unapplied.
		this.activity.findViewById(R.id.ButtonApply).performClick();
		this.activity.bootCheckBox.setChecked(true);
		assertTrue(this.activity.bootCheckBox.isChecked());
		assertTrue(savedStartOnBoot(this.activity));
		this.activity.bootCheckBox.setChecked(false);
		// Unchecking clears the stored flag again.
		assertFalse(savedStartOnBoot(this.activity));
	}
}
