/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the handler it
 * replaced. On a crash it builds a text report from the time, package version, device, Android
 * release, thread name and stack trace. It logs the report when isDebug is set, writes it as a
 * UTF-8 file and passes that file to the callback. Whatever happens while reporting, the exception
 * then goes on to the earlier handler.
 */
package lanlaro.com.errorLog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a report of every uncaught exception to a file in MFileUtils.getCrashPicPath(context),
 * tells the callback, then hands the exception on to the handler that was installed before.
 */
public class MCrashMonitor implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "MCrashMonitor";

    private final Context context;
    private final boolean isDebug;
    private final MCrashCallBack callBack;
    private final Thread.UncaughtExceptionHandler previous;

    private MCrashMonitor(Context context, boolean isDebug, MCrashCallBack callBack,
                          Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.isDebug = isDebug;
        this.callBack = callBack;
        this.previous = previous;
    }

    /**
     * @param isDebug also print each report to the log
     */
    public static void init(Context context, boolean isDebug, MCrashCallBack callBack) {
        // Captured before replacing it so the chain continues. Calling init twice puts a second
        // monitor in front of the first, and both then write a report.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The application context is kept instead of the one passed in, so an Activity given to
        // init is not held for the life of the process.
        Thread.setDefaultUncaughtExceptionHandler(
                new MCrashMonitor(context.getApplicationContext(), isDebug, callBack, previous));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Any failure inside, including a null callBack or an unwritable folder, is swallowed, so
        // control still reaches the earlier handler below.
        try {
            String report = buildReport(t, e);
            if (isDebug) {
                Log.e(TAG, report);
            }
            File file = writeReport(report);
            // Runs on the crashing thread before the earlier handler is called, so the callback
            // sees the finished file while the process is still running.
            callBack.onCrash(file);
        } catch (Throwable ignored) {
            // The report must never hide the original crash.
        }
        // When there was no earlier handler, the method simply returns after the report has been
        // written.
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }

    private String buildReport(Thread t, Throwable e) {
        StringBuilder sb = new StringBuilder();
        // Locale.US keeps the digits ASCII whatever the device language. A new SimpleDateFormat on
        // each call avoids sharing that non-thread-safe class between threads that crash at once.
        sb.append("time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).append('\n');
        try {
            // Flags of 0 ask for no extra data. A null versionName is appended as the text null.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("app: ").append(context.getPackageName())
                    .append(' ').append(info.versionName).append(" (").append(info.versionCode).append(")\n");
        } catch (PackageManager.NameNotFoundException ignored) {
            // The lookup is for the app's own package, so this branch only keeps the report going
            // if it ever fails, and the report then has no version.
            sb.append("app: ").append(context.getPackageName()).append('\n');
        }
        sb.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("thread: ").append(t.getName()).append("\n\n");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace includes the cause chain and suppressed exceptions, so nested causes
        // appear in the report too.
        e.printStackTrace(pw);
        pw.flush();
        sb.append(sw.toString());
        return sb.toString();
    }

    private File writeReport(String report) throws IOException {
        // Millisecond precision keeps two reports written in the same second apart.
        // FileOutputStream replaces an existing file that has the same name.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".txt";
        File file = new File(MFileUtils.getCrashPicPath(context), name);
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write(report);
        } finally {
            // Closing in finally releases the file even when write fails. The IOException still
            // propagates to uncaughtException, which swallows it.
            writer.close();
        }
        return file;
    }
}
