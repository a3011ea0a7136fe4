/*
 * Ties a clear button's visibility to whether an EditText holds text.
 */
package lanlaro.com.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class ViewTool {

    /**
     * 是否显示清除按钮
     * @param et 输入框
     * @param clean 按钮
     */
    public static void isClean(EditText et, final View clean) {
        // Each call adds a new listener to the EditText, so calling twice for one field runs both.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Visibility changes only when it differs from the target state: VISIBLE once text
                // appears, GONE once the field is empty, not INVISIBLE.
                if (str.length() > 0 && clean.getVisibility() != View.VISIBLE) {
                    clean.setVisibility(View.VISIBLE);
                }
                if (str.length() <= 0 && clean.getVisibility() == View.VISIBLE) {
                    clean.setVisibility(View.GONE);
                }
            }
        });
    }


}
