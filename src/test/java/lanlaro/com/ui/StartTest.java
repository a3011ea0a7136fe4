/*
 * Checks where the splash screen sends the user and what a login does. splashLeadsTo launches
 * WelcomeActivity, advances the main looper 600 ms so its delayed start fires, and returns the
 * class it opened. The login cases fill in the form and check the session that UserCache keeps and
 * the token the server recorded.
 */
package lanlaro.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.data.UserCache;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash routing and login. */
public class StartTest extends AppTest {

	private Class<?> splashLeadsTo() {
		Activity splash = launch(WelcomeActivity.class, new Intent());
		// The splash's delay has to fit in these 600 ms; otherwise no start is recorded and
		// getNextStartedActivity below returns null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// The splash leaves the back stack whichever screen it opens.
		assertTrue(splash.isFinishing());
		try {
			return Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void splashRoutesBySession() {
		// The three routes are: no session leads to the login screen, bind 2 leads to main, and
		// bind 0 leads to binding.
		assertEquals(ActivityLogin.class, splashLeadsTo());
		signIn(2);
		assertEquals(MainActivity.class, splashLeadsTo());
		// Only the bind count changes and the token stays, so the third route turns on bind alone.
		UserCache.setBind(0);
		assertEquals(ActivityBinding.class, splashLeadsTo());
	}

	@Test
	public void loginOpensMainAndKeepsTheSession() throws Exception {
		Activity login = launch(ActivityLogin.class, new Intent());
		((EditText) login.findViewById(R.id.loggin_user)).setText(A);
		((EditText) login.findViewById(R.id.loggin_pwd)).setText("123456");
		click(login.findViewById(R.id.loggin_bt));
		Activity main = follow(login);
		assertEquals(MainActivity.class, main.getClass());
		assertEquals(A, UserCache.getPhone());
		assertEquals(A, server.state.tokens.get(UserCache.getToken()));
		assertTrue(UserCache.getBind() > 0);
	}

	@Test
	public void loginChecksThePhoneBeforeAsking() {
		Activity login = launch(ActivityLogin.class, new Intent());
		((EditText) login.findViewById(R.id.loggin_user)).setText("1380000000");
		((EditText) login.findViewById(R.id.loggin_pwd)).setText("123456");
		// The phone typed is ten digits, one short of A's eleven. The local check fails: a toast
		// shows, no screen starts, and the empty token map proves no request went out.
		click(login.findViewById(R.id.loggin_bt));
		assertEquals(login.getString(R.string.phoneok), toast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(server.state.tokens.isEmpty());
	}
}
