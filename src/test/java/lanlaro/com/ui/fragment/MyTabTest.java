/*
 * Robolectric test of the "my" tab: it checks the masked phone, checks that each row starts its
 * own screen, and checks both answers of the sign-out dialog. rows and screens are parallel arrays
 * matched by index. Because getNextStartedActivity removes what it returns, each loop pass sees
 * only the activity its own click started. Cancel must leave the cached phone and start nothing.
 * Confirm must start the login screen and leave both the token and the phone as empty strings.
 */
package lanlaro.com.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.data.UserCache;
import lanlaro.com.ui.ActivityLogin;
import lanlaro.com.ui.MainActivity;
import lanlaro.com.ui.my.ActivityCalculator;
import lanlaro.com.ui.my.ActivityDeviceAdd;
import lanlaro.com.ui.my.ActivityDeviceEdit;
import lanlaro.com.ui.my.ActivityExercise;
import lanlaro.com.ui.my.ActivityHelp;
import lanlaro.com.ui.my.ActivityLanguage;
import lanlaro.com.ui.my.ActivityMessage;
import lanlaro.com.ui.my.ActivityMonitor;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The "my" tab of MainActivity: its rows and signing out. */
public class MyTabTest extends AppTest {

	@Test
	public void rowsOpenTheirScreensAndSignOutEndsTheSession() {
		signIn(4);
		Activity main = launch(MainActivity.class, new Intent());
		click(main.findViewById(R.id.ll_mine));
		// The phone shows with its middle digits replaced by asterisks.
		assertEquals("138****0000", ((TextView) main.findViewById(R.id.my_user)).getText().toString());

		// Adding a row here needs its screen class at the same index in the array below.
		int[] rows = {R.id.my_edit, R.id.my_add, R.id.my_calculator, R.id.my_activity, R.id.my_monitor, R.id.my_help,
				R.id.my_message, R.id.my_language};
		Class<?>[] screens = {ActivityDeviceEdit.class, ActivityDeviceAdd.class, ActivityCalculator.class, ActivityExercise.class,
				ActivityMonitor.class, ActivityHelp.class, ActivityMessage.class, ActivityLanguage.class};
		for (int i = 0; i < rows.length; i++) {
			click(main.findViewById(rows[i]));
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		// cancel keeps the session
		click(main.findViewById(R.id.signout));
		assertEquals(main.getString(R.string.signout), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
		tapDialog(R.id.alert_neg);
		assertEquals(A, UserCache.getPhone());
		// Null proves cancel started no activity, not even the login screen.
		assertNull(shadowOf(main).getNextStartedActivity());

		click(main.findViewById(R.id.signout));
		tapDialog(R.id.alert_pos);
		assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Signing out leaves empty strings, not null, in the cache.
		assertEquals("", UserCache.getToken());
		assertEquals("", UserCache.getPhone());
	}
}
