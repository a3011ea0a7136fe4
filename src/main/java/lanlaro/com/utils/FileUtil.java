/*
 * Derives a file name from a URL and builds an absolute folder path under external storage.
 */
package lanlaro.com.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    // 根据URL截取文件名
    public static String getNameFromUrl(String url) {
        // Keeps the text after the last "/", so "a/b/c.apk" gives "c.apk"; with no "/" the whole
        // string comes back.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static String isExistDir(String mSaveDir) throws IOException {

        File sdcardDir = Environment.getExternalStorageDirectory();

        File mSavePath = new File(sdcardDir, mSaveDir);
        boolean mkdir = mSavePath.mkdirs();
        if (!mkdir){
            mSavePath.createNewFile();
        }
        return mSavePath.getAbsolutePath();
    }

}
