/*
 * Works through the contract tab's coin screens against the server's seeded balances for user A.
 * balance, tap and screenOf open ActivityBelieverBalance and its four transfer screens, either
 * through a real tap or with the extras the balance screen would pass; held, lastTrade and ledger
 * read the server's records afterwards. A transfer case sends for an SMS code, reads the code from
 * server.smsCode, types the amount and code, and confirms. It then checks the toast, that the
 * screen finished, and the changed balance fields and trade. The other cases check that bad
 * amounts and missing or wrong codes move nothing, by comparing ledger() before and after.
 */
package lanlaro.com.ui.believer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import backend.BackendServer;
import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contract tab warehouse → coin balance → detail list and the four transfer screens, with their rules. */
public class BalanceTest extends AppTest {

	/** The balance screen of `symbol`, opened as the warehouse row does. */
	private ActivityBelieverBalance balance(String symbol) {
		// Each call signs in again with a new token, so several screens in one case each start
		// with a valid session.
		signIn(2);
		return launch(ActivityBelieverBalance.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityBelieverBalance.class).putExtra("symbol", symbol));
	}

	/** Taps `button` on the balance screen and opens the screen it starts. */
	private Activity tap(Activity balance, int button) throws Exception {
		click(balance.findViewById(button));
		return follow(balance);
	}

	/** A transfer screen opened with the extras the balance screen sends. */
	private <T extends Activity> T screenOf(Class<T> cls, String symbol, String number) {
		signIn(2);
		// symbol and number are the extras the balance screen sends; number is the amount the
		// transfer screen offers as its maximum.
		return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
				.putExtra("symbol", symbol).putExtra("number", number));
	}

	private BackendServer.Balance held(String coin) {
		// This is the first balance row for A and that coin; get() throws if the seed has no such
		// row.
		return server.state.balances.stream().filter(b -> A.equals(b.phone) && coin.equals(b.coin)).findFirst().get();
	}

	private BackendServer.Trade lastTrade() {
		// The trade appended last, which is the one the latest successful request recorded.
		return server.state.trades.get(server.state.trades.size() - 1);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void warehouseRowOpensTheCoinBalance() throws Exception {
		signIn(2);
		Activity main = launch(MainActivity.class, new Intent());
		click(main.findViewById(R.id.ll_cloud));
		// screen() renders each warehouse row as one line joined by " | ", so this one check
		// covers both rows, their fields and their order.
		assertTrue(screen(main), screen(main).contains("  LKL | 1250.5 LKL | 300 LKL | +1.25%\n  ETH | 2.35 ETH | 0.5 ETH | +2.31%\n"));
		ListView list = main.findViewById(R.id.warehouselist);
		// performItemClick goes through the list's item click listener exactly as a tap on row 0
		// would.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity balance = follow(main);
		assertEquals(ActivityBelieverBalance.class, balance.getClass());
		assertEquals("1250.5", text(balance, R.id.balancenum));
		assertEquals("LKL", text(balance, R.id.balancesyl));
		assertEquals("≈ ￥437.68", text(balance, R.id.balancecny));
		assertEquals(balance.getString(R.string.balance) + ": 500 LKL", text(balance, R.id.balanceintonum));
		// The high-frequency figure is what the "out of high" button hands on.
		assertEquals("300", tap(balance, R.id.outtohigh).getIntent().getStringExtra("number"));
	}

	@Test
	public void detailListShowsTypesOrdersAndStates() throws Exception {
		// This opens the detail list from a freshly opened LKL balance screen.
		Activity detail = tap(balance("LKL"), R.id.balance_detailed);
		assertTrue(screen(detail), screen(detail).endsWith(
				"  提现 | 20 | LKL | 2026-12-12 19:02:45 | 1250.5 | LKL | 待确认\n"
				+ "  转入高频账户 | 50 | LKL | 2026-12-08 09:30:00 | 1270.5 | LKL\n"
				+ "  提现 | 100 | LKL | 2026-12-05 14:20:11 | 1320.5 | LKL | 订单号： 0x9f3c2a7b41d85e60c1f4a2b3d9e8f7a6 | 已确认\n"
				+ "  充值 | 200 | LKL | 2026-12-03 10:12:30 | 1420.5 | LKL\n"
				+ "  挖矿收益 | 12.5 | LKL | 2026-12-01 08:00:00 | 1220.5 | LKL\n"));
		ListView list = detail.findViewById(R.id.detailedlist);
		int red = detail.getColor(R.color.txtred), green = detail.getColor(R.color.txtlv);
		// Expected colours in list order: the two 提现 rows are red and the other three rows green.
		int[] colours = {red, green, red, green, green};
		for (int i = 0; i < colours.length; i++) {
			assertEquals("row " + i, colours[i], ((TextView) list.getChildAt(i).findViewById(R.id.detailedtype)).getCurrentTextColor());
		}
		// A pull that meets no network stops its spinner.
		SwipeRefreshLayout swipe = detail.findViewById(R.id.detailed_swipe);
		// The pull's request is cancelled while the server holds off, and that failure must both
		// toast net_err and stop the spinner.
		offline(() -> pull(swipe));
		assertEquals(detail.getString(R.string.net_err), toast());
		assertFalse(swipe.isRefreshing());
	}

	@Test
	public void transferInMovesTheWalletAmountWithTheSmsCode() throws Exception {
		ActivityBelieverBalance balance = balance("LKL");
		Activity into = tap(balance, R.id.balanceinto);
		assertEquals(into.getString(R.string.maxintonum) + "500 LKL", ((TextView) into.findViewById(R.id.intonum)).getHint().toString());
		click(into.findViewById(R.id.intosend));
		assertEquals(into.getString(R.string.sendyes), toast());
		type(into, R.id.intonum, "100");
		// smsCode reads the code the server sent for this screen's code type, so it only works
		// after the send click.
		type(into, R.id.intocode, server.smsCode(A, "4"));
		click(into.findViewById(R.id.intobt));
		assertEquals(into.getString(R.string.assetsuccess), toast());
		assertTrue(into.isFinishing());
		// compareTo is used because BigDecimal.equals also compares scale, which would make 1350.5
		// and 1350.50 differ. The figures are amount 1250.5 + 100 = 1350.5 and swalletAmount 500 −
		// 100 = 400.
		assertEquals(0, new BigDecimal("1350.5").compareTo(held("LKL").amount));
		assertEquals(0, new BigDecimal("400").compareTo(held("LKL").swalletAmount));
		assertEquals("0", lastTrade().type);
		assertEquals(0, new BigDecimal("100").compareTo(lastTrade().ret));
		// Back on the balance screen, the result reloads the figures.
		shadowOf(balance).receiveResult(into.getIntent(), shadowOf(into).getResultCode(), shadowOf(into).getResultIntent());
		settle();
		assertEquals("1350.5", text(balance, R.id.balancenum));
		assertEquals(balance.getString(R.string.balance) + ": 400 LKL", text(balance, R.id.balanceintonum));
	}

	@Test
	public void transferOutSendsTheAmountWithTheSmsCode() throws Exception {
		Activity out = tap(balance("LKL"), R.id.balanceout);
		// The hint offers the whole amount, 1250.5, as the maximum.
		assertEquals(out.getString(R.string.maxoutnum) + "1250.5 LKL", ((TextView) out.findViewById(R.id.outnum)).getHint().toString());
		assertEquals(out.getString(R.string.set_aside), text(out, R.id.tv_note));
		click(out.findViewById(R.id.sendcode));
		type(out, R.id.outnum, "100");
		type(out, R.id.phonecode, server.smsCode(A, "3"));
		click(out.findViewById(R.id.outbt));
		assertEquals(out.getString(R.string.outallocation), toast());
		assertTrue(out.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(out).getResultCode());
		// The amount is 1250.5 − 100 = 1150.5, and the trade is recorded with txstate "0" and a
		// txno starting with 0x.
		assertEquals(0, new BigDecimal("1150.5").compareTo(held("LKL").amount));
		assertEquals("1", lastTrade().type);
		assertEquals("0", lastTrade().txstate);
		assertTrue(lastTrade().txno.startsWith("0x"));
	}

	@Test
	public void intoAndOutOfTheHighFrequencyAccount() throws Exception {
		ActivityBelieverBalance balance = balance("LKL");
		Activity into = tap(balance, R.id.intohigh);
		click(into.findViewById(R.id.tv_intohighsend));
		type(into, R.id.tv_phonecode, server.smsCode(A, "6"));
		type(into, R.id.intohighnum, "50");
		click(into.findViewById(R.id.tv_intohigh));
		assertEquals(into.getString(R.string.highsuccess), toast());
		assertTrue(into.isFinishing());
		// The amount is 1250.5 − 50 = 1200.5 and hftval is 300 + 50 = 350.
		assertEquals(0, new BigDecimal("1200.5").compareTo(held("LKL").amount));
		assertEquals(0, new BigDecimal("350").compareTo(held("LKL").hftval));
		assertEquals("5", lastTrade().type);

		// The same balance screen, still open, starts the out-of-high screen, which reuses the
		// into-high view ids.
		Activity out = tap(balance, R.id.outtohigh);
		click(out.findViewById(R.id.tv_intohighsend));
		type(out, R.id.tv_phonecode, server.smsCode(A, "6"));
		type(out, R.id.intohighnum, "20");
		click(out.findViewById(R.id.tv_intohigh));
		assertEquals(out.getString(R.string.outhighsuccess), toast());
		assertTrue(out.isFinishing());
		// The amount is 1200.5 + 20 = 1220.5 and hftval is 350 − 20 = 330.
		assertEquals(0, new BigDecimal("1220.5").compareTo(held("LKL").amount));
		assertEquals(0, new BigDecimal("330").compareTo(held("LKL").hftval));
		assertEquals("6", lastTrade().type);
	}

	/** The server's balances and trade count, to see that nothing moved. */
	private String ledger() {
		// Every balance field is appended as it is, so any change of value or scale, or an extra
		// trade, makes the string differ from the seed.
		StringBuilder sb = new StringBuilder("trades " + server.state.trades.size());
		for (BackendServer.Balance b : server.state.balances) {
			sb.append(' ').append(b.phone).append(b.coin).append(b.amount).append('/').append(b.hftval).append('/').append(b.swalletAmount);
		}
		return sb.toString();
	}

	private void tapWith(Activity a, int amountId, String amount, int button) {
		type(a, amountId, amount);
		click(a.findViewById(button));
	}

	@Test
	public void amountsAreCheckedBeforeAnythingIsSent() {
		String seed = ledger();
		ActivityBelieverOut out = screenOf(ActivityBelieverOut.class, "LKL", "1250.5");
		click(out.findViewById(R.id.sendcode));
		type(out, R.id.phonecode, server.smsCode(A, "3"));
		// 1250.6 is more than the 1250.5 passed as number, so the screen refuses with accountzero.
		tapWith(out, R.id.outnum, "1250.6", R.id.outbt);
		assertEquals(out.getString(R.string.accountzero), toast());
		// 0.002 does not pass the LKL fee check; the toast is set_aside followed by the symbol.
		tapWith(out, R.id.outnum, "0.002", R.id.outbt);
		assertEquals(out.getString(R.string.set_aside) + "LKL", toast());
		assertEquals(seed, ledger());
		assertFalse(out.isFinishing());
		// Just above the fee passes for LKL.
		tapWith(out, R.id.outnum, "0.0021", R.id.outbt);
		assertEquals(out.getString(R.string.outallocation), toast());
		// The amount drops by exactly what was sent: 1250.5 − 0.0021 = 1250.4979.
		assertEquals(0, new BigDecimal("1250.4979").compareTo(held("LKL").amount));

		// The seed is taken again because the accepted transfer above changed the ledger.
		seed = ledger();
		ActivityBelieverOut eth = screenOf(ActivityBelieverOut.class, "ETH", "2.35");
		tapWith(eth, R.id.outnum, "0.5", R.id.outbt);
		// 0.5 ETH is refused with outmin followed by the symbol.
		assertEquals(eth.getString(R.string.outmin) + "ETH", toast());

		ActivityIntoHigh intoHigh = screenOf(ActivityIntoHigh.class, "LKL", "1250.5");
		// 1251 is more than the 1250.5 offered.
		tapWith(intoHigh, R.id.intohighnum, "1251", R.id.tv_intohigh);
		assertEquals(intoHigh.getString(R.string.accountzero), toast());
		tapWith(intoHigh, R.id.intohighnum, "0.5", R.id.tv_intohigh);
		// 0.5 is refused on this screen too: it does not finish. Only the final ledger check shows
		// that nothing was sent.
		assertFalse(intoHigh.isFinishing());

		ActivityOuttoHigh outHigh = screenOf(ActivityOuttoHigh.class, "LKL", "300");
		tapWith(outHigh, R.id.intohighnum, "300.5", R.id.tv_intohigh);
		assertEquals(outHigh.getString(R.string.accountzero), toast());
		tapWith(outHigh, R.id.intohighnum, "0.5", R.id.tv_intohigh);
		// Here 0.5 gets outmin with no symbol appended.
		assertEquals(outHigh.getString(R.string.outmin), toast());
		assertFalse(outHigh.isFinishing());
		assertEquals(seed, ledger());
	}

	@Test
	public void confirmLightsAndSendsOnlyWithAmountAndSixDigitCode() {
		String seed = ledger();
		ActivityBelieverInto into = screenOf(ActivityBelieverInto.class, "LKL", "500");
		TextView bt = into.findViewById(R.id.intobt);
		// The confirm text is txwrite2 when lit and txthui2 when dim.
		int on = into.getColor(R.color.txtwrite2), off = into.getColor(R.color.txthui2);
		type(into, R.id.intonum, "100");
		assertEquals(off, bt.getCurrentTextColor());
		// A five-digit code keeps the button dim even with an amount typed.
		type(into, R.id.intocode, "12345");
		assertEquals(off, bt.getCurrentTextColor());
		type(into, R.id.intonum, "200");
		assertEquals(off, bt.getCurrentTextColor());
		// A click while dim sends nothing: no toast appears and the ledger stays the same.
		click(bt);
		assertNull("nothing asked of the server", toast());
		assertEquals(seed, ledger());
		type(into, R.id.intocode, "123456");
		assertEquals(on, bt.getCurrentTextColor());
		// An amount of 0 dims the button again even though the code is complete.
		type(into, R.id.intonum, "0");
		assertEquals(off, bt.getCurrentTextColor());
		// "All" fills in the whole wallet amount and lights the button again.
		click(into.findViewById(R.id.intoall));
		// "All" fills in the number extra, 500.
		assertEquals("500", text(into, R.id.intonum));
		assertEquals(on, bt.getCurrentTextColor());
	}

	@Test
	public void transferInOpenedWithoutExtrasOffersNothing() {
		signIn(2);
		ActivityBelieverInto into = launch(ActivityBelieverInto.class, new Intent(RuntimeEnvironment.getApplication(), ActivityBelieverInto.class));
		// Without extras the maximum is "0 ": amount 0 followed by a space and an empty symbol.
		assertEquals(into.getString(R.string.maxintonum) + "0 ", ((TextView) into.findViewById(R.id.intonum)).getHint().toString());
		((SeekBar) into.findViewById(R.id.intoseekbar)).setProgress(50);
		// Any seek position on a maximum of 0 still gives 0.
		assertEquals("0", text(into, R.id.intonum));
	}

	@Test
	public void smsButtonCountsDownThenComesBack() {
		ActivityBelieverInto into = screenOf(ActivityBelieverInto.class, "LKL", "500");
		TextView send = into.findViewById(R.id.intosend);
		String seconds = into.getString(R.string.miao);
		click(send);
		// 5[89] accepts 59 or 58, depending on how far the first tick has run when the text is
		// read.
		assertTrue(send.getText().toString(), send.getText().toString().matches("5[89]" + seconds));
		assertFalse(send.isClickable());
		// idleFor advances the main looper's clock, so the countdown's delayed ticks run without
		// real waiting; 10 s later the count must read 49 or 48.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(send.getText().toString(), send.getText().toString().matches("4[89]" + seconds));
		assertFalse(send.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
		// After a total of 60 s the countdown has ended, and the button is back to its label and
		// clickable.
		assertEquals(into.getString(R.string.getphonecode), send.getText().toString());
		assertTrue(send.isClickable());
	}

	@Test
	public void wrongSmsCodeShowsTheServerErrorAndMovesNothing() {
		String seed = ledger();
		ActivityBelieverInto into = screenOf(ActivityBelieverInto.class, "LKL", "500");
		click(into.findViewById(R.id.intosend));
		// The typed code always differs from the one sent: 000000, or 111111 when 000000 happens
		// to be the real code.
		type(into, R.id.intocode, "000000".equals(server.smsCode(A, "4")) ? "111111" : "000000");
		tapWith(into, R.id.intonum, "100", R.id.intobt);
		assertEquals("验证码错误 / wrong verification code", toast());
		assertFalse(into.isFinishing());

		ActivityBelieverOut out = screenOf(ActivityBelieverOut.class, "LKL", "1250.5");
		click(out.findViewById(R.id.sendcode));
		type(out, R.id.phonecode, "000000".equals(server.smsCode(A, "3")) ? "111111" : "000000");
		tapWith(out, R.id.outnum, "100", R.id.outbt);
		assertEquals("验证码错误 / wrong verification code", toast());
		assertFalse(out.isFinishing());

		// Into and out of the high-frequency account, each with a wrong code.
		for (Class<? extends Activity> cls : Arrays.asList(ActivityIntoHigh.class, ActivityOuttoHigh.class)) {
			Activity high = screenOf(cls, "LKL", "300");
			click(high.findViewById(R.id.tv_intohighsend));
			type(high, R.id.tv_phonecode, "000000".equals(server.smsCode(A, "6")) ? "111111" : "000000");
			tapWith(high, R.id.intohighnum, "10", R.id.tv_intohigh);
			assertEquals("验证码错误 / wrong verification code", toast());
			assertFalse(high.isFinishing());
		}
		// Four refused confirms, and the server's balances and trade count are still the seed.
		assertEquals(seed, ledger());
	}
}
