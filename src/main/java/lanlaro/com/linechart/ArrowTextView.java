/*
 * A TextView that paints a filled rounded box with a downward-pointing triangle under it, then
 * draws its text on top. Corner radius, arrow width, arrow height and fill color come from styled
 * attributes in the two- and three-argument constructors, or from setters that repaint the view.
 * Any size still zero at draw time is replaced with a pixel default, and a color of 0 is drawn as
 * red.
 */
package lanlaro.com.linechart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import lanlaro.com.R;

/**
 * 带箭头的textview,marker的内容框效果
 */

public class ArrowTextView extends TextView {
    private float radius;
    private float arrowWidth;
    private float arrowHeight;
    private int color;

    /**
     * Reads no attributes, so every field starts at zero and onDraw falls back to its default
     * sizes and red.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context, attrs);
    }

    private void ini(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled once read; each size defaults to 0 here, which onDraw
        // later treats as unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = ta.getDimension(R.styleable.ArrowTextView_radius, 0);
        arrowWidth = ta.getDimension(R.styleable.ArrowTextView_arrowWidth, 0);
        arrowHeight = ta.getDimension(R.styleable.ArrowTextView_arrowHeight, 0);
        color = ta.getColor(R.styleable.ArrowTextView_bgColor, Color.RED);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 首先画圆角
        Paint paint = new Paint();
        // A color of 0 (fully transparent) is mapped to red as well, so the box is never drawn
        // invisible.
        paint.setColor(color == 0 ? Color.RED : color);
        paint.setAntiAlias(true);
        if (radius == 0) {
            // COMPLEX_UNIT_PX returns the value unchanged, so the defaults are 5, 20 and 15 raw
            // pixels whatever the screen density. They are stored back into the fields, and a
            // setter passing 0 brings the default back at the next draw.
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }
        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }
        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }
        int viewWidth = getWidth();
        // The box leaves the bottom arrowHeight pixels free for the arrow: a view 100 high with
        // arrowHeight 15 gets a box from 0 to 85 and an arrow tip at 100.
        Float viewHeight = getHeight() - arrowHeight;
        RectF rectF = new RectF(0, 0, getWidth(), viewHeight);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 画箭头
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // viewWidth is an int, so the halving truncates before widening: a width of 101 puts the
        // tip at 50.
        float arrowMidX = viewWidth / 2;
        float arrowTopY = viewHeight + arrowHeight;
        float arrowleftX = arrowMidX - (arrowWidth / 2);
        float arrowRightX = arrowMidX + (arrowWidth / 2);
        // The triangle's base sits one pixel inside the box so no gap shows between the box and
        // the arrow.
        float arrowLeftRightY = viewHeight - 1;
        // 从箭头尖端开始,依次连到左上角,右上角,再回到初始点,填充闭合区域
        path.moveTo(arrowMidX, arrowTopY);
        path.lineTo(arrowleftX, arrowLeftRightY);
        path.lineTo(arrowRightX, arrowLeftRightY);
        path.lineTo(arrowMidX, arrowTopY);
        path.close();
        canvas.drawPath(path, paint);
        // The parent draws the text last, so it lands over the painted background.
        super.onDraw(canvas);
    }

    /**
     * Each setter stores its value and calls invalidate so onDraw repaints with it.
     */
    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
