/*
 * Exercises the simple device list, which is launched directly, through raw touch events instead
 * of click helpers. The touch helper sends one MotionEvent at a given x. A down and an up at the
 * same x act as a tap on the row's content, while a down followed by leftward moves scrolls the
 * row open to show its unbind button. Each gesture is checked by the activity it did or did not
 * start.
 */
package lanlaro.com.ui.my.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.ui.my.ActivityDeviceDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The simple device list (nothing in the app starts it): rows, details, the swipe panel. */
public class DeviceListTest extends AppTest {

	/**
	 * Down time and event time are the same instant, y is fixed at 30 and metaState is 0. The
	 * event is recycled back to the pool once it has been dispatched.
	 */
	private static void touch(View v, int action, float x) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, 30, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void rowsOpenDetailsAndSwipeOpensUnbind() throws Exception {
		signIn(4);
		Activity list = launch(ActivityDeviceList.class, new Intent());
		String seen = screen(list);
		for (String r : new String[]{"KKB201900000001 | LKL,XMR", "KKB201900000002 | LKL,ETH", "KKB201900000004 | LKL,ETC,BYC",
				"KKB201900000005 | LKL,ZEC,XMR"}) {
			// A trailing " | " is required, so each row must carry further fields after the coins.
			assertTrue(seen, seen.contains("  " + r + " | "));
		}
		assertFalse(seen, seen.contains("KKB201900000003") || seen.contains("KKB201900000007"));

		ListView rows = list.findViewById(R.id.listview);
		// Child 2 is the third listed device, KKB201900000004.
		View row = rows.getChildAt(2);
		// a tap on the row reaches its content
		touch(row, MotionEvent.ACTION_DOWN, 100);
		touch(row, MotionEvent.ACTION_UP, 100);
		settle();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityDeviceDetails.class.getName(), next.getComponent().getClassName());
		assertEquals("KKB201900000004", next.getStringExtra("addresscode"));

		// a swipe to the left shows the unbind panel, which asks first
		touch(row, MotionEvent.ACTION_DOWN, 300);
		touch(row, MotionEvent.ACTION_MOVE, 260);
		touch(row, MotionEvent.ACTION_MOVE, 230);
		assertTrue(row.getScrollX() > 0);
		touch(row, MotionEvent.ACTION_UP, 230);
		settle();
		// Releasing the swipe must not also count as a tap on the row.
		assertNull(shadowOf(list).getNextStartedActivity());
		click(row.findViewById(R.id.unbundling));
		assertEquals(list.getString(R.string.unbindmsg),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
	}
}
