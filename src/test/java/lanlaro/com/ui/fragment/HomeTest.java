/*
 * Robolectric tests of the home tab against the backend's seed data: the summary figures, the coin
 * rows and their colours, the announcement popup, and the update check with its APK download.
 * updateDialog() and download() search Robolectric's records of shown dialogs and started
 * services. download() consumes the started-service queue as it searches. The update tests set the
 * server's version code relative to the installed one before launching MainActivity, because the
 * check runs at launch. Ini.newNotify is static, so the test that points it elsewhere restores it
 * in a finally block.
 */
package lanlaro.com.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import lanlaro.com.AppTest;
import lanlaro.com.R;
import lanlaro.com.base.Ini;
import lanlaro.com.service.DownAPKService;
import lanlaro.com.ui.MainActivity;
import lanlaro.com.ui.my.ActivityMessage;
import lanlaro.com.utils.PackageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (FragmentIndex): summary, coins, announcement popup, update check and download. */
public class HomeTest extends AppTest {

	/**
	 * Used for permission grants and for reading the application's started-service and popup
	 * records.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The update dialog on screen, or null. */
	private static Dialog updateDialog(Activity main) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView msg = d.findViewById(R.id.alert_msg);
			// Other dialogs may be on record, so only one still showing with the update message
			// counts. Dismissed ones are passed over.
			if (d.isShowing() && msg != null && msg.getText().toString().equals(main.getString(R.string.haveversionupdate))) {
				return d;
			}
		}
		return null;
	}

	/** The download the app has started (DownAPKService), or null. */
	private Intent download() {
		// Each getNextStartedService call removes the intent it returns, so services that don't
		// match are dropped. A second call returns null unless a new download has started since.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
			if (i.getComponent() != null && i.getComponent().getClassName().equals(DownAPKService.class.getName())) {
				return i;
			}
		}
		return null;
	}

	@Test
	public void homeShowsSummaryCoinsAndAnnouncementLeadingToMessages() throws Exception {
		signIn(2);
		MainActivity main = launch(MainActivity.class, new Intent());
		View home = null;
		// Keeps the view of the last FragmentIndex found. If none exists, home stays null and the
		// first text() call throws.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			home = f instanceof FragmentIndex ? f.getView() : home;
		}
		assertEquals("¥ 58.7", text(home, R.id.profitday));
		assertEquals(main.getString(R.string.act_profit_total), text(home, R.id.profitall));
		assertEquals("6", text(home, R.id.tv_contract));
		assertEquals("2", text(home, R.id.mineryes));
		assertEquals("2", text(home, R.id.minerno));
		ViewGroup coins = home.findViewById(R.id.home_list);
		assertEquals(3, coins.getChildCount());
		String[][] rows = {{"LKL", "1250.5 LKL", "300 LKL", "+1.25%"}, {"ETH", "2.35 ETH", "0.5 ETH", "+2.31%"}, {"XMR", "12.8 XMR", "2 XMR", "-0.32%"}};
		for (int i = 0; i < rows.length; i++) {
			View row = coins.getChildAt(i);
			assertEquals(rows[i][0], text(row, R.id.home_symbol));
			assertEquals(rows[i][1], text(row, R.id.home_number));
			assertEquals(rows[i][2], text(row, R.id.home_hftval));
			assertEquals(rows[i][3], text(row, R.id.home_ratio));
			// A falling coin ("-") is green, a rising one red.
			int colour = main.getResources().getColor(rows[i][3].startsWith("-") ? R.color.txtlv : R.color.txtred);
			assertEquals(rows[i][0], colour, ((TextView) row.findViewById(R.id.home_ratio)).getCurrentTextColor());
		}

		// The newest news item is announced once: the popup shows it and the server marks it.
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		// The popup appears at launch with no tap, as soon as MainActivity has settled.
		assertTrue(popup.isShowing());
		assertEquals("New coin ZEC supported", text(popup.getContentView(), R.id.announcement_title));
		assertEquals("2026-12-10 09:30:00", text(popup.getContentView(), R.id.announcement_date));
		// The first seeded user's announced list holds exactly one id, so the item was marked once
		// and no other was.
		assertEquals("[2]", server.state.users.get(0).announced.toString());
		click(popup.getContentView().findViewById(R.id.announcement_details));
		assertFalse(popup.isShowing());
		Activity messages = follow(main);
		assertEquals(ActivityMessage.class, messages.getClass());
		assertTrue(screen(messages), screen(messages).contains("New coin ZEC supported"));
		assertTrue(screen(messages), screen(messages).contains("System maintenance notice"));
	}

	@Test
	public void announcementThatIsNoJsonIsSkipped() {
		signIn(2);
		String notify = Ini.newNotify;
		// The announcement endpoint answers with a body that is no JSON (here a picture).
		Ini.newNotify = server.url() + "/img/notice.png";
		try {
			MainActivity main = launch(MainActivity.class, new Intent());
			// The summary still loads, so a body that is not JSON only cancels the popup and
			// leaves the rest of the tab working.
			assertTrue(screen(main), screen(main).contains("¥ 58.7"));
			assertNull(shadowOf(app).getLatestPopupWindow());
		} finally {
			Ini.newNotify = notify;
		}
	}

	@Test
	public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
		signIn(2);
		// One above the installed code, so the check sees a newer version and offers the update.
		server.state.version.versionCode = "" + (PackageUtil.getVersionCode(app) + 1);
		// Both the storage permission and mounted storage are set up first, so "update now" starts
		// the download instead of asking for permission, as it does in the next test.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = launch(MainActivity.class, new Intent());
		assertNotNull("no update dialog", updateDialog(main));
		tapDialog(R.id.alert_pos);
		Intent download = download();
		assertEquals(server.url() + "/apk/lanlaro-1.apk", download.getStringExtra("apk_url"));
		// Robolectric only records the started service, so the test builds it from that intent and
		// runs one start command itself.
		Robolectric.buildService(DownAPKService.class, download).create().startCommand(0, 1);
		// Waits until the service hands the finished file to an activity, which is the installer
		// intent read below.
		settle(() -> shadowOf(main).peekNextStartedActivity() != null);

		File apk = new File(Environment.getExternalStorageDirectory(), "download/lanlaro-1.apk");
		assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("stand-in APK lanlaro-1.apk"));
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file reaches the installer as a content URI from the provider with this authority,
		// and its path ends in the APK's name.
		assertEquals("com.kkb.FileProvider", install.getData().getAuthority());
		assertTrue(install.getData().getPath().endsWith("/lanlaro-1.apk"));
	}

	@Test
	public void updateCheckAsksOnlyForNewerVersionsAndReportsFailedDownloads() throws Exception {
		signIn(2);
		// Same version as installed: no dialog.
		server.state.version.versionCode = "" + PackageUtil.getVersionCode(app);
		MainActivity main = launch(MainActivity.class, new Intent());
		assertNull(updateDialog(main));

		// Newer, storage not granted: "update now" asks for the permission and downloads nothing.
		server.state.version.versionCode = "" + (PackageUtil.getVersionCode(app) + 1);
		main = launch(MainActivity.class, new Intent());
		assertNotNull(updateDialog(main));
		tapDialog(R.id.alert_pos);
		// Without the grant, the positive button requests the permission under request code 101
		// and starts no service.
		assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		// Robolectric records the permission request as a started activity with this action.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
		assertNull(download());

		// Granted, but the APK is gone from the server: a failure toast and no installer.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A fresh launch shows the dialog again; tapDialog acts on it now that storage is granted.
		main = launch(MainActivity.class, new Intent());
		tapDialog(R.id.alert_pos);
		// The APK is cleared after the tap but before the service runs, so the URL in the intent
		// no longer leads to a file.
		server.state.version.apk = "";
		Intent download = download();
		Robolectric.buildService(DownAPKService.class, download).create().startCommand(0, 1);
		String failed = main.getString(R.string.downloadfailure);
		// Waits for the failure toast, since the download finishes off the main thread.
		settle(() -> failed.equals(toast()));
		assertEquals(failed, toast());
		// A failed download starts no installer.
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
