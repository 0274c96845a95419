/*
 * Robolectric tests of the Result screen, each opened through start() with the string extras Throw
 * sends. They check that the table counts every die once, that back and reroll send the right
 * intents, and that the help dialog opens and closes.
 */
package lorlatra.com.dicethrower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/** Opens Result with the Intent that Throw sends for 6 faces and 50 dice. */
	private Result start() {
		// The counts travel as strings, not ints, matching the extras ThrowTest sees Throw send.
		Intent sent = new Intent(RuntimeEnvironment.getApplication(), Result.class)
				.putExtra("faceNumber", "6").putExtra("diceNumber", "50");
		return Robolectric.buildActivity(Result.class, sent).setup().get();
	}

	@Test
	public void listsEachFaceThatCameUpAndHowOften() {
		TableLayout table = start().findViewById(R.id.infoLayout);
		// Used with matches(), so the whole second cell must read like " x9 times".
		Pattern times = Pattern.compile(" x(\\d+) times");
		int total = 0;
		int lastFace = 0;
		for (int i = 0; i < table.getChildCount(); i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			int face = Integer.parseInt(((TextView) row.getChildAt(0)).getText().toString());
			// Strictly increasing faces mean the rows are sorted and no face repeats; faces that
			// never came up may have no row.
			assertTrue(face > lastFace && face <= 6);
			lastFace = face;
			Matcher count = times.matcher(((TextView) row.getChildAt(1)).getText());
			assertTrue(count.matches());
			total += Integer.parseInt(count.group(1));
		}
		// The counts must sum to the 50 dice, e.g. rows 1 x9, 2 x8, 3 x10, 4 x7, 5 x8, 6 x8.
		assertEquals(50, total);
	}

	@Test
	public void backOpensThrowAndRerollANewResultWithTheSameCounts() {
		Result result = start();
		result.findViewById(R.id.back).performClick();
		assertEquals(Throw.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());

		// The previous getNextStartedActivity call took the Throw intent off the queue, so this
		// one sees only the reroll's.
		result.findViewById(R.id.reroll).performClick();
		Intent again = shadowOf(result).getNextStartedActivity();
		assertEquals(Result.class.getName(), again.getComponent().getClassName());
		// Reroll must pass the same counts on, still as strings.
		assertEquals("6", again.getStringExtra("faceNumber"));
		assertEquals("50", again.getStringExtra("diceNumber"));
	}

	@Test
	public void questionShowsHelpThatOkCloses() {
		start().findViewById(R.id.question).performClick();
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertEquals("What is this?", shadowOf(help).getTitle());

		help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the dismissal posted to the main looper run before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(help.isShowing());
	}
}
