/*
 * setPercent stores an integer percent and requests a redraw. onDraw scales the stroke, the arcs
 * and the text from the smaller side of the view. It reuses one Paint whose settings are reset at
 * each step.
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
 * Gauge: a 270-degree arc filled to the percent (0-100), with "percent%" in the middle.
 * Square by default: the height follows the width unless fixed.
 */
public class DashboardView extends View {

    private int percent;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int percent) {
        this.percent = percent;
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
        float stroke = size / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2 + stroke, cy - size / 2 + stroke, cx + size / 2 - stroke, cy + size / 2 - stroke);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xffe6e6e6);
        // Angles run clockwise from three o'clock. So 135 to 405 degrees runs from the lower left,
        // over the top, to the lower right, leaving a 90-degree gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(0xff3c8cff);
        // Dividing by 100f keeps fractions: 50 gives a 135-degree sweep that ends straight up.
        // Values outside 0-100 are not clamped.
        canvas.drawArc(oval, 135, 270 * percent / 100f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size / 6);
        // The baseline sits size/16 below the centre so the size/6 text looks roughly centred. For
        // example, at size 240 the text is 40 pixels and its baseline is 15 pixels below the
        // centre.
        canvas.drawText(percent + "%", cx, cy + size / 16, paint);
    }
}
