/*
 * setProgress only stores the values and calls invalidate(); onDraw derives every dimension from
 * the current size. One Paint is shared, and it is set up again before each stroke or text, so
 * style, colour and size carry nothing over between steps.
 */
package lanlaro.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring with a progress arc (0-100, clockwise from the top), a value text in the middle and a
 * label below it. Square by default: the height follows the width unless fixed.
 */
public class CircleProgressView extends View {

    private float progress;
    private String value = "";
    private String label = "";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress, String value, String label) {
        this.progress = progress;
        this.value = value;
        this.label = label;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 14;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The oval is inset by a full stroke on every side. The stroke is centred on the path, so
        // half a stroke of margin remains. At size 280 the stroke is 20 and the ring path runs
        // from 20 to 260.
        oval.set(cx - size / 2 + stroke, cy - size / 2 + stroke, cx + size / 2 - stroke, cy + size / 2 - stroke);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xffe6e6e6);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xff3c8cff);
        // The sweep is 3.6 times the progress; for example, 25 gives 90 degrees, from the top to
        // the right. Progress is not clamped, and a sweep of 360 or more draws the whole ring.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size / 10);
        // The value's baseline sits on the centre and the label's baseline size/8 below it, which
        // is 35 pixels at size 280.
        canvas.drawText(value, cx, cy, paint);
        paint.setColor(Color.GRAY);
        paint.setTextSize(size / 14);
        canvas.drawText(label, cx, cy + size / 8, paint);
    }
}
