/*
 * Static text helpers: pass-through path methods, phone-number masking, trailing-zero removal and
 * digit limits on an Editable.
 */
package lanlaro.com.utils;

import android.text.Editable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Function {

    /**
     * Returns its argument unchanged.
     */
    public static String LklToLkt(String LklPath) {
        return LklPath;
    }

    public static String LktReplaceLkl(String LklPath) {
        return LklPath;
    }

    public static String LktToLkl(String LktPath) {
        return LktPath;
    }

    /**
     * 11位纯数字（手机号）中间部分替换为*号，其他数据不处理
     * @param id
     * 需要处理的数据
     * @param start
     * 保留的前几位
     * @param end
     * 保留的后几位
     * @return
     */
    public static String addXing(String id,int start,int end) {
        // Only 11-character input is masked; other input returns unchanged, and null becomes the
        // string "null".
        if (id != null && !id.equals("null") && id.length() == 11) {
        if (id.length() < start+end){
            return id;
        }
        if (!id.matches("[0-9]+")) return id;
        String m = "";
        // For "13812345678" with start 3 and end 4, the groups are "138", "1234" and "5678",
        // giving "138****5678".
        Pattern p = Pattern.compile("(\\w{"+start+"})(.*)(\\w{"+end+"})");
        Matcher mm = p.matcher(id);
        if (mm.find()){
            m = mm.group(2);
        }
        StringBuilder xin = new StringBuilder();
        for (int i = 0; i < m.length(); i++) {
            xin.append("*");
        }
        id = mm.group(1) + xin + mm.group(3);
        } else {
            id = ""+id;
        }

        return id;
    }


    /**
     * 去除小数点后无效的零
     * @param price
     * @return String
     */
    public static String cleanZero(String price) {
        if (price == null || price.equals("") || price.equals("null")) {
            return "0";
        }
        // For "12.500" the trailing zeros go, giving "12.5"; "12.00" becomes "12" once the bare
        // dot goes too.
        if (price.trim().indexOf(".") > 0) {
            // 通过正则表达式 去除小数点后无效的零
            price = price.replaceAll("0+?$", "");
            // 去除小数点
            price = price.replaceAll("[.]$", "");
        }
        return price.trim();
    }


    /***
     * 限制输入的整数位数和小数位数，-1表示不限制
     */
    public static void judge(Editable s, int bai, int xiaoshu) {
        String str =s.toString();
        int i = str.indexOf(".");
        // "." becomes "0.", "00" becomes "0" and "05" becomes "5"; each case edits one character
        // and returns.
        if (i == 0) {
            s.insert(0, "0");
            return;
        }

        if (str.equals("00")) {
            s.delete(1, 2);
            return;
        }

        if (str.startsWith("0") && str.length() > 1) {
            if (i == -1 || i > 1) {
                s.delete(0, 1);
                return;
            }

        }

        if (i < 0 && bai == -1) {
            return;
        } else if (i < 0 && bai != -1) {
            // With bai 3, "1234" loses the character at index 3 and becomes "123".
            if (str.length() > bai) {
                s.delete(bai, bai+1);
            }
            return;
        }

        int l =str.length();
        // With xiaoshu 2, "1.234" has three decimals, so the character at index 4 is dropped,
        // leaving "1.23".
        if ((l-i-1) > xiaoshu && xiaoshu != -1) {
            s.delete(i+xiaoshu+1,i+xiaoshu+2);
        }
    }

}
