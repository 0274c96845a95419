/*
 * Robolectric tests of the splash screen: one launches whatever activity the manifest marks as
 * launcher and checks that Throw opens exactly when five seconds have passed, and the other checks
 * that back plus destroy stops that start. Time moves only when idleFor advances the main looper's
 * clock.
 */
package lorlatra.com.dicethrower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app from its launcher activity, as Android would. */
@RunWith(RobolectricTestRunner.class)
public class LogoTest {

	@Test
	public void launcherOpensThrowAfterFiveSeconds() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Resolved from the manifest rather than naming Logo, so a changed launcher is caught;
		// getLaunchIntentForPackage gives null when no launcher is declared, failing on the next
		// line.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Read before setup so the five seconds count from before the activity is created.
		long opened = SystemClock.uptimeMillis();
		ShadowActivity logo = shadowOf(Robolectric.buildActivity(launcher, launch).setup().get());

		// Setting the screen up takes some of the clock: wait until 1 ms before the 5 s are up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 4999 - SystemClock.uptimeMillis()));
		// At 4999 ms nothing may have started yet.
		assertNull(logo.getNextStartedActivity());
		// One more millisecond reaches exactly 5000 ms, when Throw must be started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = logo.getNextStartedActivity();
		assertEquals(Throw.class.getName(), next.getComponent().getClassName());
		// Building Throw from the sent intent shows the form opens with its button.
		assertNotNull(Robolectric.buildActivity(Throw.class, next).setup().get().findViewById(R.id.button));
	}

	@Test
	public void backOnTheLogoScreenCancelsThrow() {
		ActivityController<Logo> controller = Robolectric.buildActivity(Logo.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();

		// Six seconds is past the 5 s delay, so a start still pending would have run by now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
