/*
 * Encodes a string as a QR code and renders it into an ARGB_8888 bitmap, one pixel per matrix
 * cell.
 */
package lanlaro.com.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QRCodeUtil {
    public static Bitmap Create2DCode(String qrCode) throws WriterException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date time = new Date(System.currentTimeMillis());
        // Null or empty input returns null instead of a bitmap.
        if (qrCode == null || "".equals(qrCode) || qrCode.length() < 1) {
            return null;
        }
        // ZXing is asked for 1800 by 1800, and the width and height are read back from the matrix;
        // encoding errors propagate as WriterException.
        BitMatrix matrix = new MultiFormatWriter().encode(qrCode, BarcodeFormat.QR_CODE, 1800, 1800);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Set cells become opaque black and unset cells opaque white, stored row by
                    // row at y * width + x.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
