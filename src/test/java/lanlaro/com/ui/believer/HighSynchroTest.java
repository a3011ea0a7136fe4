/*
 * Robolectric test of the synchro-speed screens: it opens the exchange list with the same extras
 * the home tab's "more" sends, checks one speed row per exchange, then taps the second exchange
 * row. Before the details activity is built from the captured intent, it changes the first time of
 * the second exchange's second series in the backend state. This makes each pair's chart show
 * labels from its own series. A full stop-and-restart cycle must leave the pair rows listed once
 * each, not doubled.
 */
package lanlaro.com.ui.believer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import lanlaro.com.AppTest;
import lanlaro.com.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Synchro speed per exchange, and one chart per pair of the chosen exchange. */
public class HighSynchroTest extends AppTest {

	/**
	 * Joins the name text of every row under synforlin with a trailing ';', so two pairs give
	 * "X;Y;". A row added twice after a reload would make the string longer and fail the
	 * comparison.
	 */
	private static String pairs(Activity details) {
		ViewGroup rows = details.findViewById(R.id.synforlin);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < rows.getChildCount(); i++) {
			sb.append(((TextView) rows.getChildAt(i).findViewById(R.id.foriname)).getText()).append(';');
		}
		return sb.toString();
	}

	private static LineChart chart(Activity details, int row) {
		// The caller must pass an index below the row count, or getChildAt returns null and the
		// lookup throws.
		return ((ViewGroup) details.findViewById(R.id.synforlin)).getChildAt(row).findViewById(R.id.forichart);
	}

	/** The chart's x-axis label at `x`. */
	private static String label(LineChart chart, int x) {
		// Reads the formatter kept in the axis's mAxisValueFormatter field and asks it for the
		// text at index x. This is the label a user sees under that point.
		return AppTest.<IAxisValueFormatter>field(chart.getXAxis(), "mAxisValueFormatter").getFormattedValue(x, chart.getXAxis());
	}

	@Test
	public void exchangeRowOpensOneChartPerPair() {
		signIn(2);
		Context app = RuntimeEnvironment.getApplication();
		// FragmenHigh's "more" under the synchro chart: type 0 with the synchro-speed title.
		Bundle b = new Bundle();
		b.putInt("type", 0);
		b.putString("title", app.getString(R.string.synchrospeed));
		Activity syn = launch(ActivityHighSynchro.class, new Intent(app, ActivityHighSynchro.class).putExtras(b));
		String s = screen(syn);
		String strip = syn.getString(R.string.strip);
		assertTrue(s, s.startsWith(syn.getString(R.string.synchrospeed) + "\n"));
		assertTrue(s, s.contains("  Binance | 42" + strip + "\n  Huobi | 55" + strip + "\n"));

		click(((ListView) syn.findViewById(R.id.synlist)).getChildAt(1).findViewById(R.id.syn_lin));
		Intent next = shadowOf(syn).getNextStartedActivity();
		assertEquals(ActivityHighSynchroDetails.class.getName(), next.getComponent().getClassName());
		// Huobi's ETH_USDT speeds are timed apart from its LKL_USDT ones: each chart keeps its own times.
		server.state.exchanges.get(1).series.get(1).data.get(0).tg = "00:30";
		ActivityController<ActivityHighSynchroDetails> c = Robolectric.buildActivity(ActivityHighSynchroDetails.class, next).setup();
		// Lets the details screen finish its loads, so the charts hold data before they are read.
		settle();
		Activity d = c.get();
		assertEquals("LKL_USDT;ETH_USDT;", pairs(d));
		ILineDataSet eth = chart(d, 1).getData().getDataSetByIndex(0);
		assertEquals("00:00 00:30", label(chart(d, 0), 0) + " " + label(chart(d, 1), 0));
		assertEquals(6, eth.getEntryCount());
		assertEquals(59f, eth.getEntryForIndex(0).getY(), 0);
		assertEquals(84f, eth.getEntryForIndex(5).getY(), 0);

		// A reload after restart must replace the rows; appending them again would repeat both
		// names.
		c.pause().stop().restart().start().resume();
		settle();
		assertEquals("LKL_USDT;ETH_USDT;", pairs(d));
	}
}
