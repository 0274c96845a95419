/*
 * Robolectric tests of the Throw form: submit() fills a fresh form and presses its button, and the
 * tests check the toast and whether Result was started. Valid counts are 1 to 100 faces and 1 to
 * 1000 dice.
 */
package lorlatra.com.dicethrower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThrowTest {

	/** Types the two counts into a new form, as Logo opens it, and presses the button. */
	private ShadowActivity submit(String faces, String dice) {
		// Built without extras, as it is opened from Logo.
		Throw form = Robolectric.buildActivity(Throw.class).setup().get();
		((EditText) form.findViewById(R.id.faceNumber)).setText(faces);
		((EditText) form.findViewById(R.id.diceNumber)).setText(dice);
		form.findViewById(R.id.button).performClick();
		return shadowOf(form);
	}

	@Test
	public void refusesBadCountsWithTheirOwnMessage() {
		// Each row is faces, dice and the toast text expected; each rule gets its own message.
		String[][] cases = {
				{ "", "3", "Number of faces field is empty!" },
				{ "6", "", "Number of dices field is empty!" },
				{ "six", "3", "Number of faces is not a number!" },
				{ "6", "3x", "Number of dices is not a number!" },
				{ "101", "3", "Too many faces!" },
				{ "0", "3", "You need one face!" },
				{ "6", "1001", "Too many dices!" },
				{ "6", "0", "You need one dice!" } };
		for (String[] c : cases) {
			ShadowActivity form = submit(c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			// A refused form must not start any activity.
			assertNull(form.getNextStartedActivity());
		}
	}

	@Test
	public void opensResultWithTheTypedCounts() {
		// 100 and 1000 are the largest counts allowed, showing both upper bounds are inclusive.
		Intent sent = submit("100", "1000").getNextStartedActivity();
		assertEquals(Result.class.getName(), sent.getComponent().getClassName());
		assertEquals("100", sent.getStringExtra("faceNumber"));
		assertEquals("1000", sent.getStringExtra("diceNumber"));
	}
}
