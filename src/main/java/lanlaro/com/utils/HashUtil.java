/*
 * Builds a query string signed with SHA-256 over the cached phone number, a random eight-character
 * string and the current time.
 */
package lanlaro.com.utils;

import lanlaro.com.data.UserCache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    protected static String randomInt() {
        // A value like 0.123456789 becomes "0123456789" and then "01234567", so the leading zero
        // is part of the eight characters.
        return String.valueOf(Math.random()).replace(".", "").substring(0, 8);
    }

    public static String HashStr(){
        String number = randomInt();
        String time = System.currentTimeMillis()+"";
        String url = "";
        url +="?phone="+UserCache.getPhone();
        url +="&number="+number;
        url +="&time="+time;
        url +="&hash=";
        // Hashes phone, number and time in the order they appear in the query, plus a fixed
        // suffix.
        String hash = SHA256(UserCache.getPhone() + number + time + "YOUR_HASH_SALT");
        url = url+hash;
        return url;
    }

    public String SHA512(String strSrc) {
        return SHA(strSrc, "SHA-512");
    }
    public static String SHA256(String strSrc) {
        return SHA(strSrc, "SHA-256");
    }
    /**
     * 计算字符串的摘要，返回十六进制字符串
     * @param strSrc
     * @param encName 算法名
     * @return 空串或算法不存在时返回null
     */
    private static String SHA(final String strSrc, final String encName) {
        String strDes = null;
        byte[] bt = null;
        // Null or empty input skips hashing and returns null; an unknown algorithm name is logged
        // and also yields null.
        if (strSrc != null && strSrc.length() > 0) {
            try {
                MessageDigest md;
                md = MessageDigest.getInstance(encName);
                md.update(strSrc.getBytes());
                bt = md.digest();
                strDes = bytes2Hex(bt);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return strDes;
    }

    private static String bytes2Hex(final byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            // Masking with 0xFF turns -1 into "ff"; single digits like "5" get a leading "0".
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }
}
