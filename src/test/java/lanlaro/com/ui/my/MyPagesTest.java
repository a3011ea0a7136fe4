/*
 * Checks the "my" tab's secondary screens, each launched directly after signing in, against the
 * seeded server data. Assertions read the screen() dump of list rows, single TextViews or chart
 * datasets. row, text and ys are small readers for list children, view texts and a chart's y
 * values. Screens that open a detail screen are followed with follow() to check the extras and
 * contents passed on.
 */
package lanlaro.com.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.data.UserCache;
import lanlaro.com.ui.MainActivity;
import lanlaro.com.ui.believer.ActivityHighMonitor;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "my" tab's tool screens: calculator, records, monitor, help, messages, language. */
public class MyPagesTest extends AppTest {

	/**
	 * Returns the list's i-th child view, so only rows that are laid out can be reached.
	 */
	private static View row(Activity a, int list, int i) {
		return ((ListView) a.findViewById(list)).getChildAt(i);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Copies the y values of one dataset in entry order.
	 */
	private static float[] ys(LineChart chart, int set) {
		ILineDataSet d = chart.getData().getDataSetByIndex(set);
		float[] y = new float[d.getEntryCount()];
		for (int i = 0; i < y.length; i++) {
			y[i] = d.getEntryForIndex(i).getY();
		}
		return y;
	}

	/** The next case's application starts before AppTest drops this case's SpUtils: leave the language as found. */
	@Test
	public void calculatorListsEachCoinAndTheTotal() {
		signIn(2);
		Activity calc = launch(ActivityCalculator.class, new Intent());
		// Seed: LKL 1250.5+300 at 0.35, ETH 2.35+0.5 at 1450, XMR 12.8+2 at 560.2.
		assertEquals("12966.14", text(calc, R.id.totalcny));
		String s = screen(calc);
		// screen() lists each row as two spaces, its fields joined by " | ", and a newline, so
		// each expected line must match a whole row.
		assertTrue(s, s.contains("  LKL | 1550.5 | 0.35 | 542.68\n  ETH | 2.85 | 1450 | 4132.5\n  XMR | 14.8 | 560.2 | 8290.96\n"));
	}

	@Test
	public void recordsShowTypeAndStatusLabels() {
		signIn(2);
		Activity ex = launch(ActivityExercise.class, new Intent());
		String[][] want = {{"BUY", "2026-12-12 10:20:00", ex.getString(R.string.warehouse), "150 USDT", "LKL_USDT", "0.051", "0", ex.getString(R.string.transactioning)},
				{"SELL", "2026-12-13 15:42:00", ex.getString(R.string.outwarehouse), "0.12 USDT", "ETH_USDT", "205.1", "208.4", ex.getString(R.string.success)},
				{"BUY", "2026-12-14 08:05:00", ex.getString(R.string.warehouse), "2 BTC", "XMR_BTC", "79.5", "0", ex.getString(R.string.Initialization)}};
		for (int i = 0; i < want.length; i++) {
			// The row's details control is clicked before the dump, and then the full row must
			// appear as one line with all its fields.
			click(row(ex, R.id.listview, i).findViewById(R.id.campaign_details));
			String s = screen(ex);
			assertTrue(s, s.contains("  " + String.join(" | ", want[i]) + "\n"));
		}
	}

	@Test
	public void monitorRowOpensItsPairPrices() throws Exception {
		signIn(2);
		Activity mon = launch(ActivityMonitor.class, new Intent());
		String s = screen(mon);
		assertTrue(s, s.contains("  Binance | LKL_USDT\n  Huobi | ETH_USDT\n"));

		// A tap on a monitor row opens the pair with its exs and pair.
		ListView list = mon.findViewById(R.id.listview);
		// Row 1 is the Huobi ETH_USDT pair, which the high-monitor screen must then show.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Activity high = follow(mon);
		assertEquals(ActivityHighMonitor.class, high.getClass());
		String of = high.getString(R.string.onede);
		// The title joins exchange, pair and the monitor label with the onede string between them.
		assertEquals("Huobi" + of + "ETH_USDT" + of + high.getString(R.string.monitor), text(high, R.id.monitor_centen));
		assertEquals("OKEx", text(high, R.id.tv_price1));
		assertEquals("Huobi", text(high, R.id.tv_price2));
		LineChart price = high.findViewById(R.id.monitor_price), market = high.findViewById(R.id.monitor_market);
		// The price chart has 12 points per series. Floats are compared within 1e-3.
		assertEquals(12, ys(price, 0).length);
		assertEquals(204.511756f, ys(price, 0)[0], 1e-3);
		assertEquals(202.223737f, ys(price, 1)[11], 1e-3);
		assertEquals(207.3f, ys(market, 0)[5], 1e-3);
		assertEquals(203.7f, ys(market, 1)[5], 1e-3);
		// Back returns to the monitor list.
		click(high.findViewById(R.id.monitor_back));
		assertTrue(high.isFinishing());
		assertFalse(mon.isFinishing());
	}

	@Test
	public void helpRowOpensItsDetails() throws Exception {
		signIn(2);
		Activity help = launch(ActivityHelp.class, new Intent());
		String s = screen(help);
		// Help entries are listed with 102 before 101, so row 1 is entry 101.
		assertTrue(s, s.contains("  102 | How to transfer coins\n  101 | How to bind a device\n"));
		click(row(help, R.id.helplist, 1).findViewById(R.id.helplin));
		Activity d = follow(help);
		assertEquals(ActivityMessageDetails.class, d.getClass());
		// Help details are opened with type "2"; messages use "1", and the title label differs to
		// match.
		assertEquals("2", d.getIntent().getStringExtra("type"));
		assertEquals(d.getString(R.string.helpdetails), text(d, R.id.tatlecentre));
		assertEquals("How to bind a device", text(d, R.id.details_title));
		assertEquals("2026-10-01 12:00:00", text(d, R.id.details_time));
		assertEquals("Scan the QR code on the device, then confirm with the SMS code.", text(d, R.id.details_str));
		// The single-image help entry gives the image list one item.
		assertEquals(1, ((ListView) d.findViewById(R.id.listview)).getAdapter().getCount());
	}

	@Test
	public void messageRowOpensItsDetails() throws Exception {
		signIn(2);
		Activity msg = launch(ActivityMessage.class, new Intent());
		String s = screen(msg);
		assertTrue(s, s.contains("  New coin ZEC supported | 2026-12-10 09:30:00 | Devices can now mine ZEC."));
		assertTrue(s, s.contains("  System maintenance notice | 2026-12-01 10:00:00 | The pool will be under maintenance"));
		click(row(msg, R.id.messagelist, 0).findViewById(R.id.messagedetails));
		Activity d = follow(msg);
		assertEquals("1", d.getIntent().getStringExtra("type"));
		assertEquals(d.getString(R.string.newsdetails), text(d, R.id.tatlecentre));
		assertEquals("New coin ZEC supported", text(d, R.id.details_title));
		assertEquals("2026-12-10 09:30:00", text(d, R.id.details_time));
		assertEquals("Devices can now mine ZEC. Choose it under My > Devices > Coins.", text(d, R.id.details_str));
		// mUrls is private. Image paths are expanded to full URLs under the test server's base
		// URL, one per image, matching the list's two items.
		List<String> images = field(d, "mUrls");
		assertEquals(Arrays.asList(server.url() + "/img/notice2.png", server.url() + "/img/notice3.png"), images);
		assertEquals(2, ((ListView) d.findViewById(R.id.listview)).getAdapter().getCount());
	}

	@Test
	public void choosingEnglishSavesItAndRecreatesInEnglish() throws Exception {
		signIn(2);
		Activity lang = launch(ActivityLanguage.class, new Intent());
		// The language starts as "zh", with the first row checked.
		assertEquals("zh", UserCache.getLang());
		assertTrue(((CheckBox) row(lang, R.id.langlist, 0).findViewById(R.id.devicecheck)).isChecked());
		click(row(lang, R.id.langlist, 1).findViewById(R.id.language_lin));
		// Choosing row 1 unchecks row 0, so only one language is ever checked.
		assertFalse(((CheckBox) row(lang, R.id.langlist, 0).findViewById(R.id.devicecheck)).isChecked());
		assertTrue(((CheckBox) row(lang, R.id.langlist, 1).findViewById(R.id.devicecheck)).isChecked());
		click(lang.findViewById(R.id.lang_save));
		// Save stores "en", finishes this screen and starts MainActivity, whose tab labels are now
		// in English.
		assertEquals("en", UserCache.getLang());
		assertTrue(lang.isFinishing());
		Activity main = follow(lang);
		assertEquals(MainActivity.class, main.getClass());
		String s = screen(main);
		assertTrue(s, s.contains("Home\n") && s.contains("Pool\n") && s.contains("Contracts\n") && s.contains("Me\n"));
		// A newly launched language screen also comes up in English.
		assertTrue(screen(launch(ActivityLanguage.class, new Intent())).contains("Save\n"));
	}
}
