/*
 * Drives MainActivity's four bottom tabs. TABS, LABELS, ICONS, ON, OFF and PAGES are parallel
 * arrays indexed by page 0–3. assertShows checks one page against all of them: the ViewPager
 * position, the fragment class the adapter gives for it, and that only that tab carries the marked
 * colour and icon. The second case goes from the "my" page into the device edit screen,
 * long-presses a row, confirms the recycle dialog, and checks that main lands on the contract
 * page's turnout sub-page.
 */
package lanlaro.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.ui.fragment.FragmentContract;
import lanlaro.com.ui.fragment.FragmentIndex;
import lanlaro.com.ui.fragment.FragmentMy;
import lanlaro.com.ui.fragment.FragmentPool;
import lanlaro.com.ui.fragment.FragmentTurnout;
import lanlaro.com.ui.my.ActivityDeviceEdit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's bottom bar and the "recycle" event. */
public class MainTabsTest extends AppTest {

	private static final int[] TABS = {R.id.ll_home, R.id.ll_ufh, R.id.ll_cloud, R.id.ll_mine};
	private static final int[] LABELS = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4};
	private static final int[] ICONS = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4};
	private static final int[] ON = {R.mipmap.tab_home, R.mipmap.tab_mining, R.mipmap.tab_contract, R.mipmap.tab_person};
	private static final int[] OFF = {R.mipmap.tab_home1, R.mipmap.tab_mining1, R.mipmap.tab_contract1, R.mipmap.tab_person1};
	private static final Class<?>[] PAGES = {FragmentIndex.class, FragmentPool.class, FragmentContract.class, FragmentMy.class};

	/** The page in front is `page` and only its tab is marked (icon and label colour). */
	private static void assertShows(Activity main, int page) {
		ViewPager vp = main.findViewById(R.id.vp);
		assertEquals(page, vp.getCurrentItem());
		// getItem asks the adapter for the fragment at that position; only its class is compared,
		// not the instance.
		assertEquals(PAGES[page], ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getClass());
		for (int i = 0; i < 4; i++) {
			// The marked tab's label must use table_txt1 and every other tab table_txt.
			int colour = main.getResources().getColor(i == page ? R.color.table_txt1 : R.color.table_txt);
			assertEquals("tab " + i, colour, ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor());
			assertEquals("tab " + i, i == page ? ON[i] : OFF[i],
					shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void eachTabShowsItsPageAndMarksItself() {
		signIn(2);
		Activity main = launch(MainActivity.class, new Intent());
		// The order 3, 1, 2, 0 moves away from the first page and finally back to it, so a tab
		// that only marks itself relative to the default state would fail.
		for (int page : new int[]{3, 1, 2, 0}) {
			click(main.findViewById(TABS[page]));
			assertShows(main, page);
		}
	}

	@Test
	public void recycleFromDeviceEditOpensTheContractTurnoutPage() throws Exception {
		signIn(2);
		Activity main = launch(MainActivity.class, new Intent());
		click(main.findViewById(R.id.ll_mine));
		click(main.findViewById(R.id.my_edit));
		Activity edit = follow(main);
		assertEquals(ActivityDeviceEdit.class, edit.getClass());
		// KKB201900000001 (first row) has two contracts held by B: the long press offers to recycle them.
		ListView list = edit.findViewById(R.id.editlist);
		// The listener is invoked directly, as a long press on row 0 would invoke it. settle
		// follows because the handler may send a request before the dialog shows.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		settle();
		TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg);
		// The dialog text must equal alert_num formatted with 2, the number of contracts on that
		// row.
		assertEquals(edit.getString(R.string.alert_num, 2), msg.getText().toString());
		tapDialog(R.id.alert_pos);
		// Confirming finishes the edit screen, and main, which stayed alive underneath, must now
		// show page 2.
		assertTrue(edit.isFinishing());
		assertShows(main, 2);
		Fragment contract = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp)).getAdapter()).getItem(2);
		ViewPager sub = contract.getView().findViewById(R.id.vp_news_list);
		// The contract page's inner ViewPager must sit at position 2, the turnout fragment.
		assertEquals(2, sub.getCurrentItem());
		assertEquals(FragmentTurnout.class, ((FragmentPagerAdapter) sub.getAdapter()).getItem(2).getClass());
	}
}
