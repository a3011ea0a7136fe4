package lanlaro.com.errorLog;

import android.Manifest;

import lanlaro.com.AppTest;
import lanlaro.com.base.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
		String marker = "boom-" + System.nanoTime();
		Thread t = new Thread("worker");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(t, new IllegalStateException(marker));
		File[] written = dir.listFiles();
		assertEquals(1, written.length);
		String report = new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(report, report.contains("IllegalStateException: " + marker) && report.contains("thread: worker"));

		// Next start: the phone permission is granted, so AndPermission answers at once and the upload runs.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
				Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.USE_SIP,
				Manifest.permission.PROCESS_OUTGOING_CALLS);
		app.onCreate();
		settle(() -> !written[0].exists());
		assertEquals(0, dir.listFiles().length);
		List<String> stored = new ArrayList<>();
		for (File f : server.logDir.listFiles()) {
			stored.add(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		}
		assertTrue(stored.contains(report));
		assertTrue(Arrays.stream(server.logDir.listFiles()).anyMatch(f -> f.getName().endsWith(written[0].getName())));
	}
}
