/*
 * Checks the pool tab and the screens it opens, using data served by the test backend for account
 * A. poolTab opens MainActivity, taps the pool tab and returns the FragmentPool's view; each test
 * reaches further screens from there. shown reads a fixed set of figure views in FIGURES order.
 * rows takes the list lines from a screen dump, and labels asks the stress chart's private x-axis
 * formatter for label text. The last test rewrites A's LKL hashrate series on the server and
 * reloads the coin to see how many labels are kept.
 */
package lanlaro.com.ui.pool;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.ui.MainActivity;
import lanlaro.com.ui.fragment.FragmentPool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The pool tab per coin, pool profit, pool miners, and the chart's axis label thinning. */
public class PoolScreensTest extends AppTest {

	/**
	 * Kept so tests can follow activities that the pool fragment starts from MainActivity.
	 */
	private Activity main;

	/** Signs A in, opens the main screen and taps the pool tab; returns the tab's view. */
	private View poolTab() {
		// Searches the fragments that MainActivity's support manager holds; if no FragmentPool is
		// among them, the test fails with an AssertionError.
		signIn(2);
		main = launch(MainActivity.class, new Intent());
		click(main.findViewById(R.id.ll_ufh));
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof FragmentPool) {
				return f.getView();
			}
		}
		throw new AssertionError("no pool tab");
	}

	/** The texts of the given views (" | " between), "-" for a view the user cannot see. */
	private static String shown(View root, int... ids) {
		List<String> out = new ArrayList<>();
		for (int id : ids) {
			View v = root.findViewById(id);
			// isShown also checks ancestors, so a view inside a hidden group counts as "-". Every
			// id must be a TextView or the cast fails.
			out.add(v.isShown() ? ((TextView) v).getText().toString() : "-");
		}
		return String.join(" | ", out);
	}

	/**
	 * The order of these ids fixes the order of fields in the expected strings below.
	 */
	private static final int[] FIGURES = {R.id.pool_tablename, R.id.poolname0, R.id.poolprofit24, R.id.poolprofit24syl,
			R.id.poolprofitall, R.id.poolname1, R.id.poolstress24, R.id.poolname2, R.id.poolstress15, R.id.poolname3,
			R.id.poolmineryes, R.id.poolname4, R.id.poolminerno, R.id.tv_contractyes, R.id.tv_contractno, R.id.pool_plot1,
			R.id.pool_deadtime};

	/** The list rows of a screen (see AppTest.screen). */
	private static List<String> rows(Activity a) {
		// Keeps only dump lines with the two-space row indent, trimmed, so headers and single
		// views are left out.
		return Arrays.stream(screen(a).split("\n")).filter(l -> l.startsWith("  ")).map(String::trim)
				.collect(Collectors.toList());
	}

	/** The x-axis labels the chart's formatter gives for the values from..to. */
	private static List<String> labels(LineChart chart, int from, int to) {
		// The formatter is private to the axis and is read by reflection. It is called with each
		// integer from from to to, both ends included.
		IAxisValueFormatter f = field(chart.getXAxis(), "mAxisValueFormatter");
		List<String> out = new ArrayList<>();
		for (int i = from; i <= to; i++) {
			out.add(f.getFormattedValue(i, chart.getXAxis()));
		}
		return out;
	}

	@Test
	public void poolTabShowsTheChosenCoinsFiguresAndLabels() {
		View pool = poolTab();
		// LKL (kkbpool.cgi): 24h / total profit, hashrate, A's online and offline LKL devices, held contracts.
		assertEquals("LKL | 24小时 | 100.323139 | LKL | 697.024961 | 24小时算力 | 318.7 MH/s | 10分钟算力 | 304.06 MH/s"
				+ " | 在线矿机 | 2 | 离线矿机 | 2 | 4 | 2 | - | -", shown(pool, FIGURES));
		// The stress chart holds 12 hashrate points and the profit chart holds 7 daily points.
		assertEquals(12, ((LineChart) pool.findViewById(R.id.stresschart)).getData().getDataSetByIndex(0).getEntryCount());
		assertEquals(7, ((LineChart) pool.findViewById(R.id.profitchart)).getData().getDataSetByIndex(0).getEntryCount());

		click(pool.findViewById(R.id.radio8));
		assertEquals("STORJ | 月度 | 1.792238 | STORJ | 12.592352 | 流量 | 1.82 TB | 空间 | 4 TB | 在线数量 | 98.5%"
				+ " | Bridge | 3 | 2 | 0 | - | -", shown(pool, FIGURES));
		// For STORJ the stress chart is hidden, and the figure views show traffic and space
		// instead.
		assertFalse(pool.findViewById(R.id.stresschart).isShown());

		// BURST from the coin popup under the title bar; picking it again only closes the popup.
		String burst = "BURST | 24小时 | 73.458503 | BURST | 492.588688 | P盘数量 | 12 | 容量 | 8 TB | - | - | - | -"
				+ " | 0 | 2 | Plot1: 4.1 TB | DeadLine: 2h 13m";
		// The first pass switches to BURST. The second picks BURST again, which only closes the
		// popup and leaves the same figures.
		for (int pick = 0; pick < 2; pick++) {
			click(pool.findViewById(R.id.pool_tablelin));
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			ListView coins = (ListView) popup.getContentView().findViewById(R.id.pool_ppwlist);
			for (int i = 0; i < coins.getChildCount(); i++) {
				if (shown(coins.getChildAt(i), R.id.pool_name).equals("BURST")) {
					click(coins.getChildAt(i).findViewById(R.id.pool_lin));
				}
			}
			assertFalse(popup.isShowing());
			assertEquals(burst, shown(pool, FIGURES));
		}
	}

	@Test
	public void poolProfitShowsTotalsListAndChartOfTheCoin() throws Exception {
		View pool = poolTab();
		// radio6 selects XMR, whose totals the profit screen then shows.
		click(pool.findViewById(R.id.radio6));
		click(pool.findViewById(R.id.pool_details));
		Activity profit = follow(main);
		assertEquals("0.093277 | XMR | ≈ ￥52.25", shown(profit.getWindow().getDecorView(), R.id.poolprofit,
				R.id.poolprofitsyl, R.id.poolprofitcny));
		// One row a day, newest first: profit, coin, hashrate, date.
		List<String> rows = rows(profit);
		assertEquals(7, rows.size());
		assertEquals("2026-12-14 | 0.013268 | XMR | 2801.16 H/s", rows.get(0));
		assertEquals("2026-12-08 | 0.013201 | XMR | 2786.68 H/s", rows.get(6));
		// The chart runs oldest to newest: CNY first, then the amount.
		LineChart chart = (LineChart) profit.findViewById(R.id.poolprofitchart);
		assertEquals(Arrays.asList("12-08", "12-09", "12-10", "12-11", "12-12", "12-13", "12-14"), labels(chart, 0, 6));
		// Dataset index 1 is the amount series. Entry 6, the newest, is the first list row; entry
		// 0, the oldest, is the last row.
		assertEquals(0.013268f, chart.getData().getDataSetByIndex(1).getEntryForIndex(6).getY(), 1e-7f);
		assertEquals(0.013201f, chart.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 1e-7f);

		// A refused refresh (pull to refresh) keeps the list and chart that are shown.
		server.state.coins.removeIf(c -> c.symbol.equals("XMR"));
		pull(profit.findViewById(R.id.pool_swipe));
		settle();
		assertEquals("币种不存在 / unknown coin", toast());
		// After the failed refresh the list and chart are exactly as before.
		assertEquals(rows, rows(profit));
		assertEquals(0.013268f, chart.getData().getDataSetByIndex(1).getEntryForIndex(6).getY(), 1e-7f);
	}

	@Test
	public void poolMinersListTheCallersDevicesOfflineThenOnline() throws Exception {
		View pool = poolTab();
		// The offline count opens the miner list on offline devices; minerradio1 switches it to
		// the online ones.
		click(pool.findViewById(R.id.minernolin));
		Activity miners = follow(main);
		assertEquals(Arrays.asList("KKB201900000002 | 0 MH/s | 2026-12-13 09:12:40 | 12.4 LKL",
				"KKB201900000005 | 0 MH/s | 2026-12-12 21:40:18 | 12.2 LKL"), rows(miners));
		click(miners.findViewById(R.id.minerradio1));
		assertEquals(Arrays.asList("KKB201900000001 | 41.2 MH/s | 2026-12-15 15:58:12 | 25.1 LKL",
				"KKB201900000004 | 39.8 MH/s | 2026-12-15 15:59:02 | 12.7 LKL"), rows(miners));
	}

	@Test
	public void minerCountsOpenListsOnlyForMinedCoins() throws Exception {
		View pool = poolTab();
		// STORJ's row shows online share and Bridge: tapping it opens nothing.
		click(pool.findViewById(R.id.radio8));
		click(pool.findViewById(R.id.mineryeslin));
		click(pool.findViewById(R.id.minernolin));
		// Neither count row started an activity for STORJ.
		assertNull(shadowOf(main).getNextStartedActivity());
		// ZEC: A's only ZEC device is offline, so the online list is empty and says so.
		click(pool.findViewById(R.id.radio5));
		click(pool.findViewById(R.id.mineryeslin));
		Activity miners = follow(main);
		assertEquals(0, rows(miners).size());
		assertEquals(miners.getString(R.string.nodata), toast());
	}

	@Test
	public void axisLabelsThinOutAsTheSeriesGrows() {
		View pool = poolTab();
		LineChart chart = (LineChart) pool.findViewById(R.id.stresschart);
		// A's LKL hashrate record is changed in place, and clicking radio1 reloads LKL so the
		// chart picks up each new series.
		BackendServer.Hashrate h = server.state.hashrate.stream().filter(x -> A.equals(x.phone) && "LKL".equals(x.coin))
				.findFirst().get();
		int[] sizes = {7, 8, 15, 16, 23, 24, 31, 32, 39, 40, 47};
		// Thinning rule per size: up to 7 points every label is kept. For 8 points only odd
		// indexes keep a label, e.g. t1, t3, t5, t7, and larger series keep every third, fourth or
		// fifth label.
		IntPredicate[] kept = {i -> true, i -> i % 2 == 1, i -> i % 2 == 1, i -> i % 3 == 0, i -> i % 3 == 0,
				i -> i % 4 == 2, i -> i % 4 == 2, i -> i % 5 == 0, i -> i % 5 == 0, i -> i % 5 == 4, i -> i % 5 == 4};
		for (int s = 0; s < sizes.length; s++) {
			h.x = new ArrayList<>();
			h.y = new ArrayList<>();
			// The leading and trailing empty strings stand for x = -1 and x = size, which lie
			// outside the series.
			List<String> expected = new ArrayList<>(Arrays.asList(""));
			for (int i = 0; i < sizes[s]; i++) {
				h.x.add("t" + i);
				h.y.add(BigDecimal.ONE);
				expected.add(kept[s].test(i) ? "t" + i : "");
			}
			expected.add("");
			click(pool.findViewById(R.id.radio1));
			// Values outside the series (-1 and size) have no label.
			assertEquals("size " + sizes[s], expected, labels(chart, -1, sizes[s]));
		}
	}
}
