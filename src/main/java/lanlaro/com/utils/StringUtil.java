/*
 * Rounds floats to one decimal and tests strings for emptiness, some checks trimming whitespace
 * and some not.
 */
package lanlaro.com.utils;

import java.math.BigDecimal;

public class StringUtil {

    private static String currentString = "";

    /**
     * 保留一位小数：向最近值舍入，距离相等时舍去
     * @param v
     * @return
     */
    public static String floatFormat(float v) {
        // The BigDecimal holds the float's exact binary value, so 0.25f rounds half-down to 0.2,
        // while 0.35f, stored just below 0.35, gives 0.3.
        BigDecimal b = new BigDecimal(v);
        return b.setScale(1, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    /**
     * 判断空
     *
     * @param str_ret
     * @return
     */
    public static boolean isEmpty(String str_ret) {
        return str_ret == null || str_ret.equals("") || str_ret.length() <= 0;
    }

    /**
     * 判断不为空
     *
     * @param str_ret
     * @return
     */
    public static boolean isNotEmpty(String str_ret) {
        // Trims first, so "  " counts as empty here although isEmpty returns false for it.
        return !isNull(str_ret);
    }

    public static boolean isNotEmpty(String str_ret, boolean trim) {
        if (str_ret == null) {
            return false;
        }
        if (trim) {
            str_ret = str_ret.trim();
        }
        if (str_ret.length() <= 0) {
            return false;
        }
        currentString = str_ret;
        return true;
    }

    public static boolean isNull(String str_ret) {
        return str_ret == null || "".equals(str_ret.trim());
    }
}
