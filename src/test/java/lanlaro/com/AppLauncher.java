/*
 * Chains the inherited launch, settle and screen helpers in a loop. Each launched activity gets a
 * second of main-looper time, and then its queue of started intents is searched for the next app
 * screen. When no app screen is found, the loop ends and the last activity reached is printed.
 */
package lanlaro.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher would, against the backend stand-in (or the server -Dini.base names),
 * follows the screens it opens until they settle, and prints what the user then sees.
 * Run: mvn -q test -Dtest=AppLauncher
 */
public class AppLauncher extends AppTest {

	@Test
	public void start() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("lanlaro.com");
		ActivityInfo launcher = pm.resolveActivity(intent, 0).activityInfo;
		// The resolved component makes the intent explicit. NEW_TASK is added, as when an activity
		// is started from outside another activity.
		intent.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Activity activity = null;
		// Follows the app's own screens; AndPermission's transparent request screen stays behind them.
		for (Intent next = intent; next != null; ) {
			activity = launch(next);
			// Advances the main looper's clock by one second and runs the tasks posted for that
			// span.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			settle();
			// Drains started intents until one names a class under lanlaro.com. Implicit intents
			// and other packages' screens are skipped, and an empty queue ends the outer loop.
			do {
				next = shadowOf(activity).getNextStartedActivity();
			} while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().startsWith("lanlaro.com.")));
		}
		System.out.println("== " + activity.getClass().getName() + "\n" + screen(activity));
	}
}
