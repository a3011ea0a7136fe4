/*
 * Computes the MD5 digest of a string as 32 lowercase hex characters.
 */
package lanlaro.com.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String md5(String data) {
        // Null or empty input returns an empty string, as does a missing MD5 algorithm below.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            MessageDigest mMessageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = mMessageDigest.digest(data.getBytes()); //进行计算
           String Hex = "";
            for (byte b : digest) {
                String m = (Integer.toHexString(b & 0xff));
                // Pads one-digit bytes, so 0x0a becomes "0a" and every byte adds two characters.
                if (m.length()==1) {
                    m="0"+m;
                }
                Hex += m; //将字节转换为16进制
            }
            return Hex;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }
}
