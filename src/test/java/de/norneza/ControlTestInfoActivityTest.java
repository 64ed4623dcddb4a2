/*
 * Starts the info activity with an intent that names a bundled help page in its content extra. It
 * checks that the window has no title bar, that the header with the app name and author line is
 * visible, and that the web view was told to load exactly that page.
 */
package de.norneza;

import static de.norneza.ControlTestMainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.norneza.MTKControlTest.R;

@RunWith(RobolectricTestRunner.class)
public class ControlTestInfoActivityTest {

	@Test
	public void infoScreenShowsHeaderAndLoadsThePage() {
		final String page = "file:///android_asset/html/helppage.html";
		// The content extra carries the full asset URL, and the last assertion expects the web
		// view to load it unchanged.
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControlTestInfoActivity.class)
				.putExtra("content", page);
		final ControlTestInfoActivity activity = Robolectric.buildActivity(ControlTestInfoActivity.class, intent).setup().get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.RL_InfoAboutHeader).getVisibility());
		assertEquals(activity.getString(R.string.AppName), text(activity, R.id.TV_InfoAppName));
		assertEquals("~ by Sam Example ~", text(activity, R.id.TV_InfoAuthorName));
		assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.infoWebView)).getLastLoadedUrl());
	}
}
