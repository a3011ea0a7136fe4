/*
 * Drives the device screens under the "my" tab against the in-process backend server, checking
 * both what the screens show and what the server's state records afterwards. Every test signs in
 * and moves between screens by clicking, as a user would, and follow() picks up whichever activity
 * the click started. deviceList reaches the device list through MainActivity. details and
 * longPress find a row by its device code, coins opens the coin picker from a details screen, and
 * tick and ticked change or read that picker's checkboxes. device reads the live server record, so
 * an assertion sees exactly what a confirmed action changed.
 */
package lanlaro.com.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.ui.MainActivity;
import lanlaro.com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My → devices: list, details, coins, power off, pool switch, unbind, and adding a device. */
public class DevicesTest extends AppTest {

	/**
	 * Set by deviceList and by the add-device test; unbindOrRecycleFirst reads it after leaving
	 * MainActivity to check which pager page the app switched to.
	 */
	private MainActivity main;

	/** Opens the device list the way the user does: the "my" tab, then its device row. */
	private ActivityDeviceEdit deviceList() throws Exception {
		signIn(4);
		main = launch(MainActivity.class, new Intent());
		click(main.findViewById(R.id.ll_mine));
		click(main.findViewById(R.id.my_edit));
		// The cast makes the test fail at once if the click opened any screen other than the
		// device list.
		return (ActivityDeviceEdit) follow(main);
	}

	/**
	 * Only rows that currently exist as children of the ListView are searched. A code not among
	 * them fails with an AssertionError naming the code, rather than returning a sentinel index.
	 */
	private static int row(ListView list, String code) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (code.equals(((TextView) list.getChildAt(i).findViewById(R.id.devicecode)).getText().toString())) {
				return i;
			}
		}
		throw new AssertionError(code + " not listed");
	}

	private ActivityDeviceDetails details(ActivityDeviceEdit edit, String code) throws Exception {
		ListView list = edit.findViewById(R.id.editlist);
		int i = row(list, code);
		// The child index is passed as the adapter position, which matches only while the first
		// visible item is item 0, as it is on a freshly opened list.
		list.performItemClick(list.getChildAt(i), i, 0);
		return (ActivityDeviceDetails) follow(edit);
	}

	private void longPress(ActivityDeviceEdit edit, String code) {
		ListView list = edit.findViewById(R.id.editlist);
		int i = row(list, code);
		// The listener is called directly instead of simulating a long touch; if the screen set no
		// long-click listener this fails with a NullPointerException.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), i, 0);
		// Lets whatever the listener posted run, so the confirmation dialog exists before the
		// caller looks for it.
		settle();
	}

	private BackendServer.Device device(String code) {
		// Reads the server's live record, so changes the app made are visible; an unknown code
		// throws NoSuchElementException from get().
		return server.state.devices.stream().filter(d -> d.code.equals(code)).findFirst().get();
	}

	/** Taps a view guarded by Utils.isFastClick (500 ms of the wall clock between taps). */
	private void tap(View v) throws InterruptedException {
		// Advances the Robolectric main-looper clock and also sleeps on the real clock. Whichever
		// clock the 500 ms guard reads, more than 500 ms has then passed, with 100 ms to spare.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		Thread.sleep(600);
		click(v);
	}

	/** Ticks or unticks the coin's box on the coin screen, as the user taps it. */
	private void tick(Activity number, String coin) {
		ListView list = number.findViewById(R.id.number_list);
		// Matches the row by its name text and clicks only its checkbox. It stops at the first
		// match, so a duplicated name toggles only the first row.
		for (int i = 0; i < list.getChildCount(); i++) {
			View r = list.getChildAt(i);
			if (coin.equals(((TextView) r.findViewById(R.id.devicename)).getText().toString())) {
				click(r.findViewById(R.id.devicecheck));
				return;
			}
		}
		throw new AssertionError(coin + " not listed");
	}

	/**
	 * Joins the names of checked rows in list order, e.g. "LKL,BYC,ETC", or returns an empty
	 * string when nothing is ticked.
	 */
	private static String ticked(Activity number) {
		ListView list = number.findViewById(R.id.number_list);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View r = list.getChildAt(i);
			if (((CheckBox) r.findViewById(R.id.devicecheck)).isChecked()) {
				// A comma is added only once the builder already holds a name, so there is no
				// leading separator.
				sb.append(sb.length() > 0 ? "," : "").append(((TextView) r.findViewById(R.id.devicename)).getText());
			}
		}
		return sb.toString();
	}

	private Activity coins(ActivityDeviceDetails details) throws Exception {
		click(details.findViewById(R.id.detailslin));
		Activity number = follow(details);
		// Checked here so that navigation to the wrong screen fails before any tick is attempted.
		assertEquals(ActivityDeviceNumber.class, number.getClass());
		return number;
	}

	@Test
	public void listDetailsAndChangeCoins() throws Exception {
		ActivityDeviceEdit edit = deviceList();
		String rows = screen(edit);
		// The list holds the signed-in account's devices. Each row also shows its coins, as in
		// "LKL,ETC,BYC".
		assertTrue(rows, rows.contains("KKB201900000001") && rows.contains("KKB201900000005") && rows.contains("LKL,ETC,BYC"));
		// Devices 3 and 7 are not this account's (later tests treat 3 as unbound and 7 as bound
		// elsewhere), so they must not be listed.
		assertFalse(rows, rows.contains("KKB201900000003") || rows.contains("KKB201900000007"));

		ActivityDeviceDetails details = details(edit, "KKB201900000004");
		// The details screen shows the same three coins separated by two spaces, in the order LKL,
		// BYC, ETC.
		assertEquals("LKL  BYC  ETC", ((TextView) details.findViewById(R.id.detailssyl)).getText().toString().trim());
		assertTrue(((TextView) details.findViewById(R.id.detailsall)).getText().toString().startsWith("\u00a5 "));

		Activity number = coins(details);
		// The picker starts with the device's current coins ticked, named in list order.
		assertEquals("LKL,BYC,ETC", ticked(number));
		// Unticking BYC and ticking XMR keeps three coins; the code-send tap follows through tap()
		// because it is guarded by the fast-click check.
		tick(number, "BYC");
		tick(number, "XMR");
		tap(number.findViewById(R.id.number_send));
		assertEquals(number.getString(R.string.sendyes), toast());
		// The user leaves to read the SMS and comes back: the ticks stay.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(number);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(number);
		settle();
		// After the pause and resume, the ticks reflect the user's edit (BYC off, XMR on), not the
		// server's saved coins.
		assertEquals("LKL,ETC,XMR", ticked(number));
		type(number, R.id.number_code, server.smsCode(A, "2"));
		tap(number.findViewById(R.id.number_bt));
		// Saving asks for confirmation first; nothing is stored on the server until the positive
		// button is tapped.
		assertEquals(number.getString(R.string.switchpool),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
		tapDialog(R.id.alert_pos);
		// The server keeps the new coins in the picker's list order.
		assertEquals("LKL,ETC,XMR", device("KKB201900000004").chosen);
		assertTrue(number.isFinishing());

		// Robolectric does not hand the picker's result back by itself. The request intent
		// identifies the original startActivityForResult call, so details' result handler runs
		// with the picker's result code and data.
		shadowOf(details).receiveResult(number.getIntent(), shadowOf(number).getResultCode(), shadowOf(number).getResultIntent());
		settle();
		// The details screen refreshed from the result and now shows the saved coins.
		assertEquals("LKL  ETC  XMR", ((TextView) details.findViewById(R.id.detailssyl)).getText().toString().trim());
	}

	@Test
	public void powerOffWithSmsCode() throws Exception {
		ActivityDeviceDetails details = details(deviceList(), "KKB201900000004");
		// The device starts in the working state, which the power-off flow changes.
		assertEquals(details.getString(R.string.working), ((TextView) details.findViewById(R.id.devicestate)).getText().toString());
		click(details.findViewById(R.id.devicelin));
		Activity off = follow(details);
		// The power-off screen shows the account's phone number masked.
		assertTrue(screen(off).contains("138****0000"));
		click(off.findViewById(R.id.codesend));
		assertEquals(off.getString(R.string.sendyes), toast());
		type(off, R.id.phonecode, server.smsCode(A, "5"));
		click(off.findViewById(R.id.offbt));
		assertEquals(off.getString(R.string.stoprunning),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
		// Only the dialog's positive button sends the power-off request; the SMS code alone does
		// not.
		tapDialog(R.id.alert_pos);
		assertEquals(off.getString(R.string.closesuccess), toast());
		// State "0" is what the server stores for the powered-off device.
		assertEquals("0", device("KKB201900000004").state);
		assertEquals(Activity.RESULT_OK, shadowOf(off).getResultCode());
		assertTrue(off.isFinishing());
	}

	@Test
	public void poolSwitchTogglesAutoflag() throws Exception {
		ActivityDeviceDetails details = details(deviceList(), "KKB201900000004");
		// The device starts with autoflag "0". Each confirmed switch flips it, and the dialog text
		// shows which way the switch will go.
		assertEquals("0", device("KKB201900000004").autoflag);
		click(details.findViewById(R.id.poollin));
		String msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString();
		// Going from "0" to "1" shows the switching2 text; the reverse, below, shows switching1.
		assertTrue(msg, msg.contains(details.getString(R.string.switching2)));
		tapDialog(R.id.alert_pos);
		assertEquals("1", device("KKB201900000004").autoflag);

		click(details.findViewById(R.id.poollin));
		msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString();
		assertTrue(msg, msg.contains(details.getString(R.string.switching1)));
		tapDialog(R.id.alert_pos);
		assertEquals("0", device("KKB201900000004").autoflag);
	}

	@Test
	public void unbindOrRecycleFirst() throws Exception {
		ActivityDeviceEdit edit = deviceList();
		longPress(edit, "KKB201900000004");
		assertEquals(edit.getString(R.string.unbindmsg),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
		tapDialog(R.id.alert_pos);
		assertEquals(edit.getString(R.string.untiesuccess), toast());
		// Unbinding empties the owner on the server and removes the row from the list.
		assertEquals("", device("KKB201900000004").owner);
		assertFalse(screen(edit).contains("KKB201900000004"));

		// two of KKB201900000001's contracts are held by B: recycle them first
		longPress(edit, "KKB201900000001");
		assertEquals(edit.getString(R.string.alert_num, 2),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
		// The positive button is relabelled to go back. Tapping it leaves the owner unchanged and
		// switches MainActivity's pager to page 2.
		assertEquals(edit.getString(R.string.go_back),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos)).getText().toString());
		tapDialog(R.id.alert_pos);
		assertEquals(A, device("KKB201900000001").owner);
		// mViewPager is private, so it is read through the field helper.
		assertEquals(2, ((ViewPager) field(main, "mViewPager")).getCurrentItem());
	}

	@Test
	public void addDeviceByTypedCodeOrScan() throws Exception {
		signIn(4);
		main = launch(MainActivity.class, new Intent());
		click(main.findViewById(R.id.ll_mine));
		click(main.findViewById(R.id.my_add));
		Activity add = follow(main);
		assertEquals(ActivityDeviceAdd.class, add.getClass());

		// Typed-code path: input screen, then binding request with an SMS code.
		click(add.findViewById(R.id.goinput));
		Activity input = follow(add);
		type(input, R.id.inputcode, "KKB201900000003");
		click(input.findViewById(R.id.inputbt));
		Activity request = follow(input);
		assertEquals(ActivityCaptureRequest.class, request.getClass());
		click(request.findViewById(R.id.bindingsend));
		assertEquals(request.getString(R.string.sendyes), toast());
		// a wrong SMS code binds nothing
		String code = server.smsCode(A, "1");
		// Picks a code guaranteed to differ from the real one: if the real code is "000000" it
		// types "111111", otherwise "000000".
		type(request, R.id.bindingcode, code.equals("000000") ? "111111" : "000000");
		click(request.findViewById(R.id.bindingbt));
		// The server's refusal text reaches the user unchanged, and the device stays unbound.
		assertEquals("验证码错误 / wrong verification code", toast());
		assertEquals("", device("KKB201900000003").owner);
		type(request, R.id.bindingcode, code);
		click(request.findViewById(R.id.bindingbt));
		assertEquals(request.getString(R.string.bindingsuccess), toast());
		assertEquals(A, device("KKB201900000003").owner);
		// A successful bind finishes both the request screen and the add screen.
		assertTrue(request.isFinishing() && add.isFinishing());

		// scan: the camera shows the code of the other unbound device
		add = launch(ActivityDeviceAdd.class, new Intent());
		// Granted before the tap so that the scan path finds the camera permission already held
		// when it checks.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// Uses tap() to clear the fast-click guard on the scan button after the earlier clicks.
		tap(add.findViewById(R.id.goscan));
		Activity capture = follow(add);
		assertEquals(CaptureActivity.class, capture.getClass());
		// The capture screen's private camera is reached by reflection, and its preview size is
		// used so the synthetic frame matches what the decoder expects.
		Camera camera = field(capture, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Delivers a QR frame encoding device 6 as if the camera had produced it. Decoding it
		// opens the binding request with that code and type "my".
		shadowOf(camera).invokePreviewCallback(qrFrame("KKB201900000006", size.width, size.height));
		settle();
		request = follow(capture);
		assertEquals(ActivityCaptureRequest.class, request.getClass());
		assertEquals("KKB201900000006", request.getIntent().getStringExtra("code"));
		assertEquals("my", request.getIntent().getStringExtra("type"));
	}

	@Test
	public void coinPickerKeepsTheLimits() throws Exception {
		// a third CPU coin, so that the CPU limit can be met below the limit of four
		server.state.coins.stream().filter(c -> c.symbol.equals("ZEC")).findFirst().get().iscpu = "1";
		Activity number = coins(details(deviceList(), "KKB201900000004"));
		assertEquals("LKL,BYC,ETC", ticked(number));
		// ETH is refused with the switchxk tip while LKL is ticked; after LKL is unticked below,
		// the same tap is accepted.
		tick(number, "ETH");
		assertEquals(number.getString(R.string.switchxk), toast());
		tick(number, "XMR");
		// With four coins ticked, a fifth is refused with the switchfour tip and the ticks stay as
		// they were.
		tick(number, "ZEC");
		assertEquals(number.getString(R.string.switchfour), toast());
		assertEquals("LKL,BYC,ETC,XMR", ticked(number));
		tick(number, "LKL");
		// With LKL gone there are three coins, but ZEC is refused with the switchcpu tip because
		// it would exceed the CPU-coin limit.
		tick(number, "ZEC");
		assertEquals(number.getString(R.string.switchcpu), toast());
		tick(number, "ETH");
		// Ticking ETH restores four coins, listed in picker order.
		assertEquals("BYC,ETH,ETC,XMR", ticked(number));

		// saving asks nothing without a 6-digit code
		tap(number.findViewById(R.id.number_send));
		// Dropping the first character leaves a five-digit code.
		type(number, R.id.number_code, server.smsCode(A, "2").substring(1));
		tap(number.findViewById(R.id.number_bt));
		// The latest toast is still the one from sending the code, so saving with five digits
		// showed nothing new, stayed open and left the server's coins unchanged.
		assertEquals(number.getString(R.string.sendyes), toast());
		assertFalse(number.isFinishing());
		assertEquals("LKL,ETC,BYC", device("KKB201900000004").chosen);
	}

	@Test
	public void typedCodeChecks() {
		signIn(4);
		Activity input = launch(ActivityInputBinding.class, new Intent().putExtra("type", "my"));
		// Each case pairs a typed code with its expected toast. A code too short gives no toast
		// (null). The account's own device, one bound by another account and an unknown code each
		// give their own tip.
		String[][] cases = {{"KKB20190000", null}, {"KKB201900000001", input.getString(R.string.bindingself)},
				{"KKB201900000007", input.getString(R.string.bindingothers)}, {"KKB209999999999", input.getString(R.string.invalidaddress)}};
		for (String[] c : cases) {
			type(input, R.id.inputcode, c[0]);
			click(input.findViewById(R.id.inputbt));
			assertEquals(c[0], c[1], toast());
			// None of the cases moves on to the binding request screen.
			assertNull(shadowOf(input).getNextStartedActivity());
		}
	}

	@Test
	public void serverRefusalsReachTheUser() throws Exception {
		ActivityDeviceEdit edit = deviceList();
		// a wrong SMS code: the server's message, the device stays on and the screen open
		Activity off = launch(ActivityDeviceOnOff.class,
				new Intent().putExtra("addresscode", "KKB201900000004").putExtra("symbol", "LKL,ETC,BYC"));
		click(off.findViewById(R.id.codesend));
		String code = server.smsCode(A, "5");
		// Same trick as in the add test: a code guaranteed to be wrong, so the server refuses it.
		type(off, R.id.phonecode, code.equals("000000") ? "111111" : "000000");
		click(off.findViewById(R.id.offbt));
		tapDialog(R.id.alert_pos);
		assertEquals("验证码错误 / wrong verification code", toast());
		// The refused power-off leaves state "1" on the server and keeps the screen open.
		assertEquals("1", device("KKB201900000004").state);
		assertFalse(off.isFinishing());

		// the device went to another account meanwhile: "not bound" tip, nothing changes
		device("KKB201900000004").owner = B;
		longPress(edit, "KKB201900000004");
		tapDialog(R.id.alert_pos);
		// The server now refuses the unbind. The app shows its "not bound" tip and leaves the
		// owner as B.
		assertEquals(edit.getString(R.string.nobindkkb), toast());
		assertEquals(B, device("KKB201900000004").owner);
	}
}
