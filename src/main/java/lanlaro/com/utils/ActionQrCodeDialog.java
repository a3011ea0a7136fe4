/*
 * Wraps a themed Dialog that shows one bitmap, given at construction, in the image view of the
 * dialog_qrcode layout. builder() creates the dialog and fills the image, so it must be called
 * before setCanceledOnTouchOutside or show, because both use the dialog it creates.
 */
package lanlaro.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import lanlaro.com.R;

/**
 * Shows a QR code bitmap.
 */
public class ActionQrCodeDialog {

    private Context context;
    private Bitmap bitmap;
    private Dialog dialog;

    public ActionQrCodeDialog(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public ActionQrCodeDialog builder() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_qrcode);
        ((ImageView) dialog.findViewById(R.id.qrcode_img)).setImageBitmap(bitmap);
        return this;
    }

    public ActionQrCodeDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
