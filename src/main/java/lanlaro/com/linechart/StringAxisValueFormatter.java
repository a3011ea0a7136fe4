/*
 * Turns an x-axis position into its label from a string list, blanking most labels when the list
 * is long. Values outside the list's index range get an empty label.
 */
package lanlaro.com.linechart;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.List;

/**
 * @描述 ：主要用于x轴显示string类型字符串（折线图日期x轴常用）
 */
public class StringAxisValueFormatter implements IAxisValueFormatter {
    public static final String TAG = "StringAxisValueFormatter";
    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> strs) {
        mStrs = strs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String string = "";
        // With 5 labels, any value below 0 or above 4 returns "".
        if (value < 0 || value > (mStrs.size() - 1)) {
            return "";
        }
        int size = mStrs.size();
        try {
            // Which indexes keep a label depends on list size: under 8 all; 8–15 odd; 16–23
            // multiples of 3; 24–31 those leaving 2 mod 4; 32–39 multiples of 5; 40 or more those
            // leaving 4 mod 5. With 20 labels, 6 shows and 7 is blank.
            if (size < 8) {
                // The value is truncated to an index, so 6.9 reads label 6.
                string = mStrs.get((int) value);
            } else if (size >= 8 && size < 16) {
                if (((int) value) % 2 == 1) {
                    string = mStrs.get((int) value);
                }
            } else if (size >= 16 && size < 24) {
                if (((int) value) % 3 == 0) {
                    string = mStrs.get((int) value);
                }
            } else if (size >= 24 && size < 32) {
                if (((int) value) % 4 == 2) {
                    string = mStrs.get((int) value);
                }
            } else if (size >= 32 && size < 40) {
                if (((int) value) % 5 == 0) {
                    string = mStrs.get((int) value);
                }
            } else if (size >= 40) {
                if (((int) value) % 5 == 4) {
                    string = mStrs.get((int) value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }
}
