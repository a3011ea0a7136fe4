/*
 * Robolectric test of the profit list reached from the home tab's "yesterday" figure. It checks
 * yesterday's per-coin rows, then switches to the second radio button. That shows the totals and
 * swaps the two radios' text colours. Launched with no extras, the screen still shows yesterday's
 * figures for all devices.
 */
package lanlaro.com.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home profit list, opened from the home tab's "yesterday" figure. */
public class HomeProfitTest extends AppTest {

	@Test
	public void listsCoinProfitsForYesterdayAndInTotal() throws Exception {
		signIn(2);
		Activity main = launch(MainActivity.class, new Intent());
		// Tapping the yesterday figure starts the profit list, which follow() then opens.
		click(main.findViewById(R.id.profitdaylin));
		Activity profit = follow(main);
		assertEquals(ActivityHomeProfit.class, profit.getClass());
		assertTrue(screen(profit), screen(profit).contains("  LKL | 100.323139\n  BYC | 1.758402\n  ETH | 0.002415\n"
				+ "  ETC | 0.035099\n  ZEC | 0.005547\n  XMR | 0.013268\n  BURST | 73.458503\n  STORJ | 1.792238\n"));
		// The second radio switches the same list from yesterday's figures to the totals.
		click(profit.findViewById(R.id.profitradio2));
		assertTrue(screen(profit), screen(profit).contains("  LKL | 697.024961\n  BYC | 12.412955\n  ETH | 0.016656\n"
				+ "  ETC | 0.24792\n  ZEC | 0.041651\n  XMR | 0.093277\n  BURST | 492.588688\n  STORJ | 12.592352\n"));
		// The chosen radio turns txtlv and the other goes back to txtwrite.
		assertEquals(profit.getResources().getColor(R.color.txtlv), ((TextView) profit.findViewById(R.id.profitradio2)).getCurrentTextColor());
		assertEquals(profit.getResources().getColor(R.color.txtwrite), ((TextView) profit.findViewById(R.id.profitradio1)).getCurrentTextColor());
		// Opened with no extras, it shows yesterday's profits of all devices.
		Activity bare = launch(ActivityHomeProfit.class, new Intent(profit, ActivityHomeProfit.class));
		assertTrue(screen(bare), screen(bare).contains("  LKL | 100.323139\n"));
	}
}
