/*
 * Both helpers work on app-private storage: one returns the crash folder's absolute path and
 * creates the folder on first use, the other deletes a file it is given.
 */
package lanlaro.com.errorLog;

import android.content.Context;

import java.io.File;

public class MFileUtils {

    /**
     * The folder that holds the crash reports (created if missing).
     */
    public static String getCrashPicPath(Context context) {
        // getFilesDir is internal storage, so the reports need no storage permission and are
        // removed when the app is uninstalled.
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void deleteFile(File file) {
        file.delete();
    }
}
