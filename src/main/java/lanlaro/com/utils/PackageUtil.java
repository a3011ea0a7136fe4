/*
 * Reads this app's own PackageInfo through the PackageManager and returns its version fields. A
 * failed lookup becomes a fixed fallback value rather than an exception.
 */
package lanlaro.com.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 fill only the basic fields, and both version values are among them.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * The installed versionCode; 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The installed versionName; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // versionName can still be null when the manifest sets none; only a failed lookup maps
            // to an empty string.
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
