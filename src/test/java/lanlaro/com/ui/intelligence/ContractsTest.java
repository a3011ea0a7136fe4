/*
 * Robolectric tests of the contract tab and the screens it leads to: holdings, transfer by
 * scanning a QR code, the profit log, turnout and recycle with an SMS code, the manage page, and
 * the user's own QR code. page() builds MainActivity through a controller kept in host, so tests
 * can pause, restart or destroy it. Helpers that use main need page() to have run first. row() and
 * shows() search rendered views for text, and tapRow() clicks through the list's item listener.
 * contract() and lastTx() read the backend's state to confirm what a screen changed on the server.
 */
package lanlaro.com.ui.intelligence;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.ui.MainActivity;
import lanlaro.com.ui.believer.ActivityBelieverBalancePresentDetail;
import lanlaro.com.ui.believer.ActivityRecycleDetails;
import lanlaro.com.ui.believer.ActivityTurnoutDetails;
import lanlaro.com.zxing.activity.CaptureActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Contract tab: holdings, transfer by scanning, profit log, turnout and recycle, manage page and my QR code. */
public class ContractsTest extends AppTest {

	/**
	 * Set by page(); null in tests that never call it. Kept so a test can drive the host's
	 * lifecycle.
	 */
	private ActivityController<MainActivity> host;
	private MainActivity main;

	/** Signs A in, opens the contract tab and taps sub-page `index` of its tab strip; returns that page's view. */
	private View page(int index) {
		signIn(4);
		host = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		main = host.get();
		// Lets MainActivity's loads finish before the tab is tapped.
		settle();
		click(main.findViewById(R.id.ll_cloud));
		// The clickable tabs are the children of the tab layout's first child.
		ViewGroup tabs = main.findViewById(R.id.tablayout), strip = (ViewGroup) tabs.getChildAt(0);
		// The strip's white tab texts stand on the app's blue.
		assertEquals(main.getColor(R.color.app_bac), ((ColorDrawable) tabs.getBackground()).getColor());
		click(strip.getChildAt(index));
		ViewPager pager = main.findViewById(R.id.vp_news_list);
		// The click must have moved the pager to the same index, or the view returned below would
		// belong to another page.
		assertEquals(index, pager.getCurrentItem());
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
	}

	/** The row of `list` that shows `text`. */
	private static View row(ListView list, String text) {
		// Only rows the ListView has laid out are children, so a row scrolled out of view is not
		// found.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (shows(list.getChildAt(i), text)) {
				return list.getChildAt(i);
			}
		}
		fail("no row showing " + text);
		// fail() throws, so this return is never reached.
		return null;
	}

	private static boolean shows(View v, String text) {
		// Matches substrings, and the first row found wins, so a text shared by two rows picks the
		// upper one.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (shows(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private void tapRow(ListView list, String text) {
		View row = row(list, text);
		// Goes through the list's item-click listener with the row's adapter position, then waits
		// for the started work.
		list.performItemClick(row, list.getPositionForView(row), 0);
		settle();
	}

	private BackendServer.Contract contract(String ccode) {
		// get() throws if no contract has that code.
		return server.state.contracts.stream().filter(c -> c.ccode.equals(ccode)).findFirst().get();
	}

	/**
	 * The newest transaction; throws if the list is empty.
	 */
	private BackendServer.Tx lastTx() {
		return server.state.txs.get(server.state.txs.size() - 1);
	}

	@Test
	public void holdingsScanAndTransferToB() throws Exception {
		View hold = page(1);
		tapRow(hold.findViewById(R.id.list_holp), "KKB201900000001");
		Activity list = follow(main);
		assertEquals(ActivityIntelligenceHoldList.class, list.getClass());
		tapRow(list.findViewById(R.id.listview), "CT2019000001");
		Activity details = follow(list);
		assertEquals(ActivityIntelligenceHoldDetails.class, details.getClass());
		assertTrue(screen(details).contains("KKB201900000001"));

		shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		click(details.findViewById(R.id.lin_out));
		Activity capture = follow(details);
		assertEquals(CaptureActivity.class, capture.getClass());
		// Reads the capture screen's open camera so the test can feed it a preview frame.
		Camera camera = field(capture, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// B shows the receive code that qrcode.cgi gives B: B's phone.
		shadowOf(camera).invokePreviewCallback(qrFrame(B, size.width, size.height));
		settle();
		Activity confirm = follow(capture);
		assertEquals(ActivityContractTurnOut.class, confirm.getClass());
		String seen = screen(confirm);
		assertTrue(seen, seen.contains(B) && seen.contains("CT2019000001"));

		// Count taken before the tap, so exactly one new transaction must follow.
		int txs = server.state.txs.size();
		click(confirm.findViewById(R.id.outbt));
		assertEquals(confirm.getString(R.string.successto), toast());
		assertTrue(confirm.isFinishing());
		assertEquals(B, contract("CT2019000001").holder);
		assertEquals(txs + 1, server.state.txs.size());
		BackendServer.Tx tx = lastTx();
		// A transfer records A as old holder, B as new holder, and type 1.
		assertEquals("CT2019000001 " + A + " " + B + " 1", tx.ccode + " " + tx.old_phone + " " + tx.new_phone + " " + tx.type);
	}

	@Test
	public void profitGroupOpensTheContractsProfitLog() throws Exception {
		View hold = page(1);
		tapRow(hold.findViewById(R.id.list_holp), "profit20190815");
		Activity list = follow(main);
		tapRow(list.findViewById(R.id.listview), "CT2019000008");
		Activity log = follow(list);
		assertEquals(ActivityBelieverBalancePresentDetail.class, log.getClass());
		// CT2019000008's newest day, not CT2019000009's
		View newest = row(log.findViewById(R.id.detailedlist), "13.136666");
		assertTrue(shows(newest, "2026-12-14") && shows(newest, log.getString(R.string.miningprofit)));
		// The other contract's newest figure must not appear, so the log is limited to the tapped
		// contract.
		assertFalse(screen(log).contains("12.979746"));
	}

	@Test
	public void turnoutDetailsAndRecycleWithSmsCode() throws Exception {
		View turnout = page(2);
		tapRow(turnout.findViewById(R.id.list_holp), "KKB201900000001");
		// Built through its own controller so it can be stopped while the recycle screen runs and
		// restarted afterwards.
		ActivityController<ActivityTurnoutDetails> back = Robolectric.buildActivity(ActivityTurnoutDetails.class,
				shadowOf(main).getNextStartedActivity()).setup();
		Activity details = back.get();
		settle();
		ListView rows = details.findViewById(R.id.list_holp);
		click(row(rows, "CT2019000004").findViewById(R.id.tv_recycle));
		Activity recycle = follow(details);
		// Sends the details screen to the background, as a started activity on top would.
		back.pause().stop();
		assertEquals(ActivityRecycleDetails.class, recycle.getClass());
		String seen = screen(recycle);
		assertTrue(seen, seen.contains(B) && seen.contains("CT2019000004"));

		click(recycle.findViewById(R.id.number_send));
		assertEquals(recycle.getString(R.string.sendyes), toast());
		// The code the server issued to A under "2" after the send tap above.
		type(recycle, R.id.et_code, server.smsCode(A, "2"));
		click(recycle.findViewById(R.id.tv_confirmRecycling));
		assertEquals(recycle.getString(R.string.recycle_success), toast());
		assertTrue(recycle.isFinishing());
		assertEquals(A, contract("CT2019000004").holder);
		// Back on the details, the recycled contract is no longer offered.
		back.restart().resume();
		settle();
		assertFalse(screen(details), screen(details).contains("CT2019000004"));
		BackendServer.Tx tx = lastTx();
		// A recycle records B as old holder, A as new holder, and type 2.
		assertEquals("CT2019000004 " + B + " " + A + " 2", tx.ccode + " " + tx.old_phone + " " + tx.new_phone + " " + tx.type);
	}

	@Test
	public void manageFiguresTxRowsAndMyQrCode() throws Exception {
		View manage = page(3);
		// contract_page.cgi over the seed: 6 contracts held, CNY profit of the newest day and in total
		assertEquals("6", ((TextView) manage.findViewById(R.id.tv_num)).getText().toString());
		assertEquals("¥ 41.21", ((TextView) manage.findViewById(R.id.tv_yestoday)).getText().toString());
		assertEquals("¥ 282.87", ((TextView) manage.findViewById(R.id.tv_all)).getText().toString());
		ListView rows = manage.findViewById(R.id.list_manage);
		assertTrue(shows(row(rows, "CT2019000006"), main.getString(R.string.turninto)));
		assertTrue(shows(row(rows, "2026-11-15 17:30:00"), main.getString(R.string.recycle)));
		assertTrue(shows(row(rows, "CT2019000007"), main.getString(R.string.turnout)));

		// Runs main-looper tasks due within the next 200 ms before tv_add is tapped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		click(manage.findViewById(R.id.tv_add));
		ImageView img = ShadowDialog.getLatestDialog().findViewById(R.id.qrcode_img);
		Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
		// Copies the dialog bitmap's pixels row by row, with stride equal to its width, so ZXing
		// can decode the image the user would see.
		int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
		assertEquals(A, text);
	}

	@Test
	public void pagesClosedWhileLoadingTakeTheFailureQuietly() {
		View manage = page(3);
		ViewPager pager = main.findViewById(R.id.vp_news_list);
		View hold = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
		// Both pages start refreshes and the host is destroyed inside the same offline block. The
		// failures then arrive for fragments whose activity is gone, and the test only requires
		// that this ends without an exception.
		offline(() -> {
			pull(manage.findViewById(R.id.swipe_manage));
			pull(hold.findViewById(R.id.swipe_holp));
			host.pause().stop().destroy();
		});
		assertTrue(main.isDestroyed());
	}

	@Test
	public void transferEntryOnlyForOwnContractsWithCameraAndAQrCode() throws Exception {
		signIn(4);
		// CT2019000006 is held by A but owned by B: no transfer entry
		Activity other = launch(ActivityIntelligenceHoldDetails.class, new Intent().putExtra("ccode", "CT2019000006"));
		assertTrue(screen(other).contains("KKB201900000002"));
		assertEquals(View.GONE, other.findViewById(R.id.lin_out).getVisibility());

		Activity own = launch(ActivityIntelligenceHoldDetails.class, new Intent().putExtra("ccode", "CT2019000001"));
		assertEquals(View.VISIBLE, own.findViewById(R.id.lin_out).getVisibility());
		click(own.findViewById(R.id.lin_out));
		assertEquals(Manifest.permission.CAMERA, shadowOf(own).getLastRequestedPermission().requestedPermissions[0]);
		// Drains every started activity; all must lack a component, so no capture screen opened
		// without the camera grant.
		for (Intent next; (next = shadowOf(own).getNextStartedActivity()) != null; ) {
			assertNull("only the permission request starts", next.getComponent());
		}

		Activity capture = launch(CaptureActivity.class, new Intent().putExtra("type", "Contract").putExtra("mcode", "CT2019000001"));
		Camera camera = field(capture, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// A zeroed buffer of NV21 preview size, w*h*3/2 bytes, holds no QR code. Capture must stay
		// open and start nothing.
		shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
		settle();
		assertNull(shadowOf(capture).getNextStartedActivity());
		assertFalse(capture.isFinishing());
	}

	@Test
	public void turnOutRefusesOwnPhoneAndShowsTheServersRefusal() throws Exception {
		signIn(4);
		int txs = server.state.txs.size();
		// A's own phone as the target must be refused on the device, before any request.
		Activity self = launch(ActivityContractTurnOut.class, new Intent().putExtra("phone", A).putExtra("mcode", "CT2019000001"));
		click(self.findViewById(R.id.outbt));
		assertEquals(self.getString(R.string.metome), toast());
		assertFalse(self.isFinishing());

		Activity stranger = launch(ActivityContractTurnOut.class, new Intent().putExtra("phone", "13700000000").putExtra("mcode", "CT2019000001"));
		click(stranger.findViewById(R.id.outbt));
		// The server's refusal text is shown as the toast.
		assertTrue(toast(), toast().contains("unknown phone"));
		assertFalse(stranger.isFinishing());
		// Neither refusal changed the holder or added a transaction.
		assertEquals(A, contract("CT2019000001").holder);
		assertEquals(txs, server.state.txs.size());
	}

	@Test
	public void recycleNeedsTheRightSmsCodeAndCountsDown() throws Exception {
		signIn(4);
		Activity recycle = launch(ActivityRecycleDetails.class, new Intent().putExtra("account", B).putExtra("numbering", "CT2019000004"));
		// Confirming with an empty code field stops at the inputcode toast.
		click(recycle.findViewById(R.id.tv_confirmRecycling));
		assertEquals(recycle.getString(R.string.inputcode), toast());

		TextView send = recycle.findViewById(R.id.number_send);
		click(send);
		// While counting down, the button shows seconds and can't be tapped again.
		assertTrue(send.getText().toString(), send.getText().toString().endsWith(recycle.getString(R.string.miao)));
		assertFalse(send.isClickable());
		// Sixty seconds of main-looper time end the countdown and restore the label and the click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(recycle.getString(R.string.getphonecode), send.getText().toString());
		assertTrue(send.isClickable());

		String code = server.smsCode(A, "2");
		// Picks a code that surely differs from the issued one.
		type(recycle, R.id.et_code, code.equals("000000") ? "111111" : "000000");
		click(recycle.findViewById(R.id.tv_confirmRecycling));
		assertTrue(toast(), toast().contains("wrong verification code"));
		assertFalse(recycle.isFinishing());
		assertEquals(B, contract("CT2019000004").holder);
	}

	@Test
	public void turnoutPageDropsOldRowsWhenNothingIsLentAnyMore() {
		ListView list = page(2).findViewById(R.id.list_holp);
		row(list, "KKB201900000001");
		// Returning every contract to its owner leaves nothing lent to anyone.
		for (BackendServer.Contract c : server.state.contracts) {
			c.holder = c.owner;
		}
		// Pausing and resuming makes the turnout page reload.
		host.pause().resume();
		settle();
		// The adapter must be emptied, not left with the rows from the earlier load.
		assertEquals(0, list.getAdapter().getCount());
		assertFalse(screen(main), screen(main).contains("KKB201900000001 | 2"));
	}
}
