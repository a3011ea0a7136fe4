/*
 * Forwards debug, error, info and warning messages to android.util.Log only while Ini.debug is
 * true; while it is false these methods log nothing.
 */
package lanlaro.com.utils;

import android.util.Log;

import lanlaro.com.base.Ini;

public class LogCat {
    public static void d(String tag, String msg) {
        if (Ini.debug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Ini.debug) {
            Log.e(tag, msg);
        }
    }


    public static void i(String tag, String msg) {
        if (Ini.debug) {
            Log.i(tag, msg);
        }
    }
    public static void w(String tag, String msg) {
        if (Ini.debug) {
            Log.w(tag, msg);
        }
    }
}
