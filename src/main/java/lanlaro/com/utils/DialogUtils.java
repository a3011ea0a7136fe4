/*
 * Builds a one-button notice on the dialog_alert layout and uses its positive button as the find
 * button. builder() must run before any setter or show(), since they use the views it looks up.
 * Unlike AlertDialog it keeps no static record of what is on screen, so
 * AlertDialog.removeLoading() cannot reach it.
 */
package lanlaro.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lanlaro.com.R;

/**
 * Notice dialog with a title, a message and one "find" button that runs its listener, then
 * dismisses. Uses the dialog_alert layout; the negative button stays hidden.
 */
public class DialogUtils {

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnFind;

    public DialogUtils(Context context) {
        this.context = context;
    }

    public DialogUtils builder() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_alert);
        txtTitle = (TextView) dialog.findViewById(R.id.alert_title);
        txtMsg = (TextView) dialog.findViewById(R.id.alert_msg);
        btnFind = (Button) dialog.findViewById(R.id.alert_pos);
        return this;
    }

    public DialogUtils setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Sets the message; it shows only when showMsg is true.
     */
    public DialogUtils setMsg(String msg, boolean showMsg) {
        txtMsg.setText(msg);
        // With showMsg false the text is still stored, but the view is GONE and takes no space.
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * When true, Back closes the dialog without running the find listener.
     */
    public DialogUtils setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public DialogUtils setFindButton(String text, final View.OnClickListener listener) {
        btnFind.setText(text);
        btnFind.setVisibility(View.VISIBLE);
        btnFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
