/*
 * Formats a double with at most a given number of decimals, no digit grouping and no trailing
 * fractional zeros.
 */
package lanlaro.com.linechart;

import java.text.NumberFormat;

public class StringUtils {
    /**
     * set double type to string(Retain 0)eg:123.0——123
     */
    public static String double2String(double number, int decimalPlaces) {
        // Uses the default locale; if its decimal separator is not ".", the result is returned
        // unchanged by the else branch.
        NumberFormat nf = NumberFormat.getNumberInstance();
        // The default rounding is half-even, so 1.25 with 1 decimal gives "1.2".
        nf.setMaximumFractionDigits(decimalPlaces);
        nf.setGroupingUsed(false);
        String d2S = nf.format(number);
        if (d2S.contains(".")) {
            String[] split = d2S.split("\\.");
            String integer = split[0];
            String fraction = split[1];
            // Scans the fraction from its end to the last nonzero digit: "12.50" becomes "12.5",
            // and an all-zero fraction leaves just the integer part.
            for (int i = fraction.length(); i > 0; i--) {
                String s = fraction.substring(i - 1, i);
                if (!s.equals("0")) {
                    return integer + "." + fraction.substring(0, i);
                }
            }
            return integer;
        }else {
            return d2S;
        }

    }

    /**
     * set double type to string(Retain 0)eg:123.0——123
     */
    public static String double2String(Double number, int decimalPlaces, String defaultReturn) {
        // Null returns defaultReturn; any other value is unboxed and formatted.
        if (number == null) {
            return defaultReturn;
        }
        return double2String(number, decimalPlaces);
    }

}
