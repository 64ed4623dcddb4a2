/*
 * Tests the main screen's jobs that leave the device's steps unchanged, and holds static helpers
 * that ApplyTest and UnsupportedDeviceTest import: launching the launcher activity, reading a
 * label's text, reading the saved boot flag and checking a modal dialog. Each test starts a fresh
 * activity. The tests cover the startup readings, that moving either bar shows that step's value
 * and clears the boot box, that the box is refused before apply, and that the advert and menu
 * items open the right targets.
 */
package de.norneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import de.norneza.MTKControlTest.R;

/**
 * The main screen's jobs that leave the device's steps as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlTestMainTest {
	private ControlTestMain activity;

	/**
	 * Starts the activity that the manifest names as launcher.
	 */
	static ControlTestMain launch() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		// Resolving the launcher through the package manager also checks that the manifest names
		// this activity as launcher. Without such an entry the intent is null and the next line
		// throws.
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs the activity through create, start and resume, so its views are wired when
		// this returns. The cast fails if the launcher is a different activity.
		return (ControlTestMain) Robolectric.buildActivity(main, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean savedStartOnBoot(Context context) {
		// Reads the same preferences file and key the app writes. The default of false means an
		// absent key reads as unchecked.
		return context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("startOnBoot", false);
	}

	/**
	 * The latest dialog shows the message, can't be cancelled, and its OK closes it.
	 */
	static void assertDialogClosesOnOk(String message) {
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// The negative button acts as OK here. Idling the main looper lets the dismissal run
		// before isShowing is checked.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Before
	public void start() throws Exception {
		this.activity = launch();
	}

	@Test
	public void startShowsTheDeviceSteps() {
		// The bars range over 0 to 31 and 0 to 7. At start the device reports clock step 27 and
		// voltage step 6, which read as 700 MHz and 1250 mV on both the bar and the current
		// labels.
		assertEquals(31, this.activity.frequencySeekBar.getMax());
		assertEquals(27, this.activity.frequencySeekBar.getProgress());
		assertEquals(7, this.activity.voltageSeekBar.getMax());
		assertEquals(6, this.activity.voltageSeekBar.getProgress());
		assertTrue(this.activity.voltageSeekBar.isEnabled());
		assertEquals("700 MHz", text(this.activity, R.id.FFreqLabel));
		assertEquals("700 MHz", text(this.activity, R.id.InfoCurrentFrequencyLabel));
		assertEquals("1250 mV", text(this.activity, R.id.VVoltLabel));
		assertEquals("1250 mV", text(this.activity, R.id.InfoCurrentVoltageLabel));
		assertFalse(this.activity.bootCheckBox.isChecked());
	}

	@Test
	public void frequencyBarShowsStepAndClearsBootBox() {
		// before any bar moved the box may be checked
		this.activity.bootCheckBox.setChecked(true);
		assertTrue(savedStartOnBoot(this.activity));
		this.activity.frequencySeekBar.setProgress(20);
		assertEquals("525 MHz", text(this.activity, R.id.FFreqLabel));
		// Moving a bar marks the steps as unapplied, so the box is cleared and the saved flag is
		// reset with it.
		assertFalse(this.activity.applied);
		assertFalse(this.activity.bootCheckBox.isChecked());
		assertFalse(savedStartOnBoot(this.activity));
	}

	@Test
	public void voltageBarShowsStepAndClearsBootBox() {
		this.activity.bootCheckBox.setChecked(true);
		this.activity.voltageSeekBar.setProgress(3);
		assertEquals("1100 mV", text(this.activity, R.id.VVoltLabel));
		assertFalse(this.activity.applied);
		assertFalse(this.activity.bootCheckBox.isChecked());
		assertFalse(savedStartOnBoot(this.activity));
	}

	@Test
	public void bootBoxIsRefusedWhileUnapplied() {
		this.activity.frequencySeekBar.setProgress(20);
		// Checking the box while unapplied is undone at once, and a warning dialog is shown
		// instead.
		this.activity.bootCheckBox.setChecked(true);
		assertFalse(this.activity.bootCheckBox.isChecked());
		assertFalse(savedStartOnBoot(this.activity));
		assertDialogClosesOnOk(this.activity.getString(R.string.DlgWarnBootMessage));
	}

	@Test
	public void advertOpensItsAddress() {
		this.activity.findViewById(R.id.imageView_advert).performClick();
		final Intent intent = shadowOf(this.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.norneza.de/", intent.getDataString());
	}

	@Test
	public void helpAndAboutOpenTheirBundledPages() throws Exception {
		// A standalone menu filled by onCreateOptionsMenu lets items be found by id and passed to
		// onOptionsItemSelected.
		final Menu menu = new RoboMenu(this.activity);
		assertTrue(this.activity.onCreateOptionsMenu(menu));
		final int[] items = {R.id.menuHelp, R.id.menuAbout};
		final String[] pages = {"html/helppage.html", "html/aboutpage.html"};
		for (int i = 0; i < items.length; i++) {
			this.activity.onOptionsItemSelected(menu.findItem(items[i]));
			final Intent intent = shadowOf(this.activity).getNextStartedActivity();
			// Each item starts the info activity, passing its page's asset URL as the content
			// extra.
			assertEquals(ControlTestInfoActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals("file:///android_asset/" + pages[i], intent.getStringExtra("content"));
			// Opening the asset proves the page is bundled. A missing file throws and fails the
			// test.
			this.activity.getAssets().open(pages[i]).close();
		}
	}
}
