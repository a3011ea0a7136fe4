/*
 * A single-method callback. The file passed in has already been written and closed by the time it
 * is called.
 */
package lanlaro.com.errorLog;

import java.io.File;

/**
 * Told about each crash report MCrashMonitor writes.
 */
public interface MCrashCallBack {
    void onCrash(File crashFile);
}
