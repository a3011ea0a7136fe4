/*
 * Covers the store page and the server's error codes. The first case checks the store address that
 * the device-add screen builds: the phone, an eight-digit number, the click time and a SHA-256
 * hash over them. It then drives ActivityH5's WebViewClient by hand through a failed load and a
 * successful one. The remaining cases send error codes through httpStatus of an activity and of a
 * fragment: some codes only toast, while the login code clears the token and opens the login
 * screen.
 */
package lanlaro.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.data.UserCache;
import lanlaro.com.ui.home.ActivityNewNotice;
import lanlaro.com.ui.my.ActivityDeviceAdd;
import lanlaro.com.ui.my.ActivityExercise;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.BiConsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store page in ActivityH5, and what the app does with the server's error codes. */
public class WebAndSessionTest extends AppTest {

	@Test
	public void buyButtonOpensTheSignedStorePage() throws Exception {
		signIn(2);
		Activity add = launch(ActivityDeviceAdd.class, new Intent());
		Thread.sleep(600); // the button ignores taps within 500 ms of the previous one
		// before and after bracket the click, so the time parameter must be a millisecond reading
		// taken while it ran.
		long before = System.currentTimeMillis();
		click(add.findViewById(R.id.gopc));
		long after = System.currentTimeMillis();
		Activity h5 = follow(add);
		assertEquals(ActivityH5.class, h5.getClass());

		String url = h5.getIntent().getStringExtra("pagUrl");
		Uri u = Uri.parse(url);
		assertEquals("http://store.example/home/index/buy_app", url.substring(0, url.indexOf('?')));
		assertEquals(A, u.getQueryParameter("phone"));
		String number = u.getQueryParameter("number"), time = u.getQueryParameter("time");
		assertTrue(number, number.matches("[0-9]{8}"));
		assertTrue(time, Long.parseLong(time) >= before && Long.parseLong(time) <= after);
		// The hash is recomputed here over the phone, number and time concatenated with the salt
		// string, encoded as UTF-8.
		byte[] sha = MessageDigest.getInstance("SHA-256").digest((A + number + time + "YOUR_HASH_SALT").getBytes(StandardCharsets.UTF_8));
		// %064x pads the unsigned digest to 64 lowercase hex digits, keeping the leading zeros
		// that BigInteger would drop.
		assertEquals(String.format("%064x", new BigInteger(1, sha)), u.getQueryParameter("hash"));

		// The page loads in the WebView; the store host cannot be reached here, so the WebView reports the
		// failure, the error panel shows, and its retry asks the WebView for the same address.
		WebView web = h5.findViewById(R.id.wv_webview);
		ShadowWebView sw = shadowOf(web);
		assertEquals(View.VISIBLE, web.getVisibility());
		WebViewClient client = sw.getWebViewClient();
		// The shadow WebView loads nothing, so the client callbacks are invoked in the order a
		// real failed load would deliver them.
		client.onPageStarted(web, url, null);
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
		client.onPageFinished(web, url);
		settle();
		assertEquals(View.VISIBLE, h5.findViewById(R.id.error_btn_error_lin).getVisibility());
		assertEquals(View.GONE, web.getVisibility());
		click(h5.findViewById(R.id.error_error_txt1));
		// The retry must ask for exactly the address that failed.
		assertEquals(url, sw.getLastLoadedUrl());
		// This time the page loads: it shows, and the error panel goes.
		client.onPageStarted(web, url, null);
		client.onPageFinished(web, url);
		settle();
		assertEquals(View.GONE, h5.findViewById(R.id.error_btn_error_lin).getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
	}

	@Test
	public void expiredTokenReplyLeadsToLogin() throws Exception {
		signIn(2);
		// Clearing the server's tokens leaves the app holding one the server no longer knows, so
		// the exercise screen's first request gets the expired-token reply.
		server.state.tokens.clear();
		Activity ex = launch(ActivityExercise.class, new Intent());
		assertEquals(ex.getString(R.string.app_login), toast());
		assertEquals("", UserCache.getToken());
		assertTrue(ex.isFinishing());
		assertEquals(ActivityLogin.class, follow(ex).getClass());
	}

	/** Runs the three kinds of error code through one httpStatus; `host` starts the screens. */
	private void checkHttpStatus(BiConsumer<String, String> httpStatus, Activity host) {
		// Drains the starts left over from launching, so the null check and the login check below
		// see only what httpStatus started.
		while (shadowOf(host).getNextStartedActivity() != null) {
		}
		String token = UserCache.getToken();
		// A code with no special handling shows the server's own message unchanged.
		httpStatus.accept("40003", "余额不足 / insufficient balance");
		assertEquals("余额不足 / insufficient balance", toast());
		// This code shows the app's nobindkkb text instead of the message, and leaves both the
		// session and the screens alone.
		httpStatus.accept("10210100006", "未绑定该设备 / device not bound to you");
		assertEquals(host.getString(R.string.nobindkkb), toast());
		assertEquals(token, UserCache.getToken());
		assertNull(shadowOf(host).getNextStartedActivity());

		// The login code toasts app_login, empties the token but keeps the phone, and starts
		// ActivityLogin from the host.
		httpStatus.accept("10410100013", "请登录 / please log in");
		settle();
		assertEquals(host.getString(R.string.app_login), toast());
		assertEquals("", UserCache.getToken());
		assertEquals(A, UserCache.getPhone());
		assertEquals(ActivityLogin.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void errorCodesHandedToHttpStatus() {
		signIn(2);
		BaseActivity notice = launch(ActivityNewNotice.class, new Intent());
		checkHttpStatus(notice::httpStatus, notice);
		// For an activity, httpStatus also finishes the host.
		assertTrue(notice.isFinishing());

		signIn(2);
		FragmentActivity main = launch(MainActivity.class, new Intent());
		BasicFragment page = null;
		// The last BasicFragment among main's fragments is the one used.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof BasicFragment) {
				page = (BasicFragment) f;
			}
		}
		// A fragment starts screens through its activity, so main is the host whose starts are
		// checked.
		checkHttpStatus(page::httpStatus, main);
	}
}
