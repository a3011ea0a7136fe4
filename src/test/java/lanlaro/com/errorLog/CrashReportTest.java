/*
 * Follows a crash report end to end. The default uncaught exception handler writes a report into
 * the crash directory. A second onCreate then asks for the phone permission through
 * AndPermission's two-step screen. Once the request is answered, the report is uploaded and the
 * local file is removed after the server has stored it.
 */
package lanlaro.com.errorLog;

import android.app.Activity;
import android.content.pm.PackageManager;

import lanlaro.com.AppTest;
import lanlaro.com.base.MyApplication;

import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A crash leaves a report; the next start with the phone permission uploads it and drops it once stored. */
public class CrashReportTest extends AppTest {

	@Test
	public void crashReportIsUploadedAtNextStartAndDeleted() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		File dir = new File(MFileUtils.getCrashPicPath(app));
		// nanoTime makes the marker unique, so the contains check cannot be satisfied by an older
		// report.
		String marker = "boom-" + System.nanoTime();
		Thread t = new Thread("worker");
		// The handler is called directly with a thread that was never started, so no real crash
		// happens; only the thread's name reaches the report.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(t, new IllegalStateException(marker));
		File[] written = dir.listFiles();
		assertEquals(1, written.length);
		String report = new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(report, report.contains("IllegalStateException: " + marker) && report.contains("thread: worker"));

		// Next start: AndPermission asks for the phone group and the user taps Allow; Android grants only what
		// the manifest declares, and the upload runs once all is granted.
		app.onCreate();
		// AndPermission's screen opens twice: first to check for a rationale, then to ask.
		Robolectric.buildActivity(PermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		// The second start carries the real request, and the test reads its code and permission
		// list to answer it.
		Activity ask = Robolectric.buildActivity(PermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
		List<String> declared = Arrays.asList(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		// results mirrors the request. Permissions the manifest declares are granted first, so
		// checkSelfPermission reports them as granted and the rest as denied.
		int[] results = new int[request.requestedPermissions.length];
		for (int i = 0; i < results.length; i++) {
			if (declared.contains(request.requestedPermissions[i])) {
				shadowOf(app).grantPermissions(request.requestedPermissions[i]);
			}
			results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
		}
		ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
		// The wait is for the report file to disappear, not just for idleness, because the delete
		// follows the server's reply.
		settle(() -> !written[0].exists());
		assertEquals(0, dir.listFiles().length);
		List<String> stored = new ArrayList<>();
		for (File f : server.logDir.listFiles()) {
			stored.add(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		}
		assertTrue(stored.contains(report));
		// The server's stored file name ends with the local report's name.
		assertTrue(Arrays.stream(server.logDir.listFiles()).anyMatch(f -> f.getName().endsWith(written[0].getName())));
	}
}
