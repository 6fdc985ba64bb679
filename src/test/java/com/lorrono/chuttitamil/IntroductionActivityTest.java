/*
 * Checks the launch screen. The activity the manifest names as launcher must be
 * IntroductionActivity, with an intro text that scrolls. Its button starts HomeActivity and
 * finishes the intro.
 */
package com.lorrono.chuttitamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

	@Test
	public void launcherShowsTheIntroAndItsButtonOpensTheReadingGrid() throws Exception {
		Activity intro = Start.launch();
		assertEquals(IntroductionActivity.class, intro.getClass());

		TextView text = (TextView) intro.findViewById(R.id.textViewIntroText);
		assertTrue(text.getText().toString().contains("Consonants with ஔ"));
		// ScrollingMovementMethod lets text longer than the view scroll inside it.
		assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);

		intro.findViewById(R.id.IntroButton).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}
}
