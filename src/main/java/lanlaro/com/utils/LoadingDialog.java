/*
 * A Dialog subclass whose layout is set in the constructor. The message view therefore exists as
 * soon as the object does, and setMessage can be called before or after show().
 */
package lanlaro.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import lanlaro.com.R;

/**
 * Busy dialog: a spinner with a message. The message can change while it shows (download progress).
 */
public class LoadingDialog extends Dialog {

    private TextView tvMessage;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading);
        tvMessage = (TextView) findViewById(R.id.loading_msg);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
