/*
 * Each instance owns one Dialog inflated from dialog_alert. builder() must run first, because
 * every setter and show() use the dialog and views it looks up. A static slot points at the
 * instance shown most recently. Each dialog's dismiss listener clears that slot only if it still
 * points at that dialog, so closing an older dialog never drops a newer one.
 */
package lanlaro.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lanlaro.com.R;

/**
 * Confirm dialog built in chain: new AlertDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(..).setNegativeButton(..).show(). A button runs its listener, then dismisses.
 * Title, message and each button show only when set. The dialog on screen is kept in a static
 * field so that removeLoading and dialogisNull can reach it.
 */
public class AlertDialog {

    /**
     * There is only one slot. If two alerts are shown in turn it holds the second, and
     * removeLoading dismisses only that one.
     */
    private static Dialog showing;

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnPos;
    private Button btnNeg;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_alert);
        txtTitle = (TextView) dialog.findViewById(R.id.alert_title);
        txtMsg = (TextView) dialog.findViewById(R.id.alert_msg);
        btnPos = (Button) dialog.findViewById(R.id.alert_pos);
        btnNeg = (Button) dialog.findViewById(R.id.alert_neg);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // This compares by identity: with A shown and then B, dismissing A leaves the slot
                // on B.
                if (showing == d) {
                    showing = null;
                }
            }
        });
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Message for a device that still has num contracts held by others.
     */
    public AlertDialog setNum(int num) {
        // The number is formatted into the alert_num string resource and then passed to setMsg,
        // which also makes the message visible.
        return setMsg(context.getString(R.string.alert_num, num));
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Calling this again for the same button replaces the earlier listener. The caller's
        // listener runs before the dismiss, so the dialog is still open while it runs.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        // The dialog is recorded before show(), so dialogisNull() answers false from this point
        // on.
        showing = dialog;
        dialog.show();
    }

    /**
     * Dismisses the AlertDialog on screen, if any.
     */
    public static void removeLoading() {
        if (showing != null) {
            // dismiss() already runs the listener set in builder(), which clears the slot; this
            // assignment keeps it null either way.
            showing.dismiss();
            showing = null;
        }
    }

    /**
     * True when no AlertDialog is on screen.
     */
    public static boolean dialogisNull() {
        return showing == null;
    }
}
