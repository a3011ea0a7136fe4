/*
 * Launches the notice screen with title, date and content extras and checks that all three appear,
 * in order, under the screen's heading.
 */
package lanlaro.com.ui.home;

import android.app.Activity;
import android.content.Intent;

import lanlaro.com.AppTest;
import lanlaro.com.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The notice detail screen shows the notice it is given, and goes back. */
public class NewNoticeTest extends AppTest {

	@Test
	public void noticeShowsItsTextsAndGoesBack() {
		signIn(2);
		Intent i = new Intent().putExtra("title", "System maintenance notice").putExtra("date", "2026-12-01 10:00:00")
				.putExtra("content", "The pool will be under maintenance on Dec 3.");
		Activity notice = launch(ActivityNewNotice.class, i);
		String s = screen(notice);
		assertTrue(s, s.contains(notice.getString(R.string.message) + "\nSystem maintenance notice\n2026-12-01 10:00:00\n"
				+ "The pool will be under maintenance on Dec 3.\n"));
		click(notice.findViewById(R.id.new_back));
		// The back view finishes the activity rather than starting another.
		assertTrue(notice.isFinishing());
	}
}
