/*
 * Shared base for the app's Robolectric tests. fresh runs before and after every case: it resets
 * the server, nulls the app's static singletons through reflection, and empties the activity list
 * and any pending starts. A case then signs in, launches or follows screens, clicks and types.
 * Each of those steps ends in settle, which pumps the main looper and waits until OkhttpUtils'
 * client has no calls running, so assertions see the state after the app's requests have come
 * back. field reaches private state that the helpers need, such as the OkHttp client and a swipe
 * listener.
 */
package lanlaro.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;
import host.HostRunner;
import lanlaro.com.base.MyApplication;
import lanlaro.com.data.UserCache;
import lanlaro.com.net.OkhttpUtils;
import lanlaro.com.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: runs under HostRunner against the backend stand-in, starts each case from the
 * seed with an empty session, and drives screens as Android and the user would.
 */
@RunWith(HostRunner.class)
public abstract class AppTest {

	/**
	 * The phone numbers of the two seeded users; signIn always uses A.
	 */
	protected static final String A = "13800000000", B = "13900000000";
	/**
	 * Null when HostRunner has no server, which is why fresh checks it before resetting.
	 */
	protected final BackendServer server = HostRunner.server;

	/**
	 * Running at both ends means a case starts clean even when the previous one stopped midway,
	 * and it leaves nothing behind for whatever runs next.
	 */
	@Before
	@After
	public void fresh() throws Exception {
		if (server != null) {
			server.reset();
		}
		// The app's singletons outlive Robolectric's application of the previous case.
		for (String c : new String[]{"lanlaro.com.utils.SpUtils.mSpUtils", "lanlaro.com.ui.fragment.FragmentController.controller",
				"lanlaro.com.ui.fragment.FragmentTurnout.fragment", "lanlaro.com.ui.intelligence.FragmentIntelligenceWarehouse.fragment",
				"lanlaro.com.ui.intelligence.FragmentIntelligenceManage.fragment", "lanlaro.com.ui.intelligence.FragmentIntelligenceHold.fragment"}) {
			// Each entry is "class.field" and the last dot splits it:
			// "lanlaro.com.utils.SpUtils.mSpUtils" gives the class lanlaro.com.utils.SpUtils and
			// the field mSpUtils. If a field is renamed, Class.forName or getDeclaredField throws
			// here and every case fails.
			int dot = c.lastIndexOf('.');
			Field f = Class.forName(c.substring(0, dot)).getDeclaredField(c.substring(dot + 1));
			f.setAccessible(true);
			// The owner is null because these fields are static.
			f.set(null, null);
		}
		// This list is static too, so without clearing it would still hold the previous case's
		// activities.
		MyApplication.mActivityList.clear();
		// MyApplication's AndPermission request (PHONE) is left unanswered: its screen is dropped.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	/** Signs user A in as a login does: a token the server knows, and the bind count in the session. */
	protected void signIn(int bind) {
		String token = UUID.randomUUID().toString();
		// The server maps the token to A, so every request the app makes with it acts as A until
		// the map is cleared.
		server.state.tokens.put(token, A);
		UserCache.save("", "", A, A, token, bind);
	}

	protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
		// setup drives the activity through create, start and resume; settle then lets the
		// requests fired during those callbacks finish before the caller inspects the screen.
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return activity;
	}

	@SuppressWarnings("unchecked")
	protected Activity launch(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component name, so the intent must be explicit; one
		// without a component throws here.
		return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Opens the screen that `from` started last, as Android would. */
	protected Activity follow(Activity from) throws ClassNotFoundException {
		// This consumes the recorded start, so a second follow needs a second start.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
		return launch(next);
	}

	protected void click(View view) {
		view.performClick();
		settle();
	}

	/** Runs the main looper and waits for the app's requests until both are idle (10 s at most). */
	protected void settle() {
		// A condition that is always true leaves only idleness to wait for.
		settle(() -> true);
	}

	protected void settle(BooleanSupplier until) {
		// The app's shared OkHttpClient, read from OkhttpUtils' static field; its dispatcher
		// counts the calls still in flight.
		OkHttpClient client = field(OkhttpUtils.class, "client");
		int quiet = 0;
		// The loop ends after three rounds in a row that are idle and meet `until`, or after 500
		// rounds with a 10 ms sleep each. Running out raises nothing, so the caller's assertions
		// decide the outcome.
		for (int i = 0; i < 500 && quiet < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Responses arrive on OkHttp threads and post back to the main looper, so both have to
			// be quiet, and the caller's condition must hold as well.
			boolean idle = client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()
					&& until.getAsBoolean();
			// Any busy round resets the count, so a response posted between rounds restarts the
			// three-round wait.
			quiet = idle ? quiet + 1 : 0;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// The interrupt is wrapped as unchecked so that settle's callers need no throws
				// clause.
				throw new RuntimeException(e);
			}
		}
	}

	/** Pulls `swipe` down as a user does: its spinner shows and its listener reloads. */
	protected static void pull(View swipe) {
		((SwipeRefreshLayout) swipe).setRefreshing(true);
		// mListener is SwipeRefreshLayout's private listener, found through field's superclass
		// walk. Calling onRefresh directly runs the reload without a gesture. There is no settle
		// here, so the caller chooses when the request runs, which offline relies on.
		AppTest.<SwipeRefreshLayout.OnRefreshListener>field(swipe, "mListener").onRefresh();
	}

	/** Runs `steps` while the server cannot answer, then drops their requests as a lost network does. */
	protected void offline(Runnable steps) {
		// cancelAll runs while server.state's lock is still held, so the calls that steps started
		// are cancelled before the server can handle them; settle then delivers their failure
		// callbacks.
		synchronized (server.state) {
			steps.run();
			AppTest.<OkHttpClient>field(OkhttpUtils.class, "client").dispatcher().cancelAll();
		}
		settle();
	}

	protected void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
		settle();
	}

	/** Taps a view of the dialog on top (lanlaro.com.utils.AlertDialog: R.id.alert_pos / alert_neg). */
	protected void tapDialog(int id) {
		// click settles afterwards, so the dialog's action and any request it starts have finished
		// on return.
		click(ShadowDialog.getLatestDialog().findViewById(id));
	}

	/** A camera preview frame (NV21, size of the preview) that shows the QR code of `text`. */
	protected static byte[] qrFrame(String text, int width, int height) throws WriterException {
		// encode fills a width×height matrix in which true marks a dark module.
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
		// NV21 is a full-size Y plane followed by interleaved chroma at a quarter of the size. For
		// 640×480 that is 307200 Y bytes plus 153600 chroma bytes, 460800 in all.
		byte[] frame = new byte[width * height * 3 / 2];
		// A value of 128 is neutral chroma, so the second half stays colourless; the Y plane is
		// overwritten by the loop below.
		java.util.Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Dark modules become luminance 0 and light ones 255.
				frame[y * width + x] = (byte) (m.get(x, y) ? 0 : 255);
			}
		}
		return frame;
	}

	protected String toast() {
		// The text of the last toast shown, or null when none has been shown; the test that
		// asserts "nothing asked of the server" relies on the null.
		return ShadowToast.getTextOfLatestToast();
	}

	/** What the user sees: the texts of the visible views, one list row a line. */
	protected static String screen(Activity activity) {
		StringBuilder sb = new StringBuilder();
		// Only this activity's window is walked, so dialogs, which have windows of their own,
		// never appear in the result.
		texts(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		// Returning here skips the whole subtree, because a hidden parent hides its children as
		// well.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// An empty field falls back to its hint, so an unfilled input shows up as its prompt.
			CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
			if (text != null && text.length() > 0) {
				sb.append(text).append('\n');
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				// The children of an AdapterView are the rows currently laid out. Each row is
				// collected on its own, trimmed, and joined with " | ", so a row holding "LKL" and
				// "1250.5 LKL" becomes the line "  LKL | 1250.5 LKL".
				if (v instanceof AdapterView) {
					StringBuilder row = new StringBuilder();
					texts(g.getChildAt(i), row);
					sb.append("  ").append(row.toString().trim().replace("\n", " | ")).append('\n');
				} else {
					texts(g.getChildAt(i), sb);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// A Class owner means a static field on that class; any other owner is an instance,
			// and its runtime class is searched.
			Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
			while (true) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return (T) f.get(owner instanceof Class ? null : owner);
				} catch (NoSuchFieldException e) {
					// The search walks up the superclasses, so a private field declared in a
					// parent is still found. Past Object it rethrows NoSuchFieldException, which
					// surfaces as a RuntimeException.
					c = c.getSuperclass();
					if (c == null) {
						throw e;
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
