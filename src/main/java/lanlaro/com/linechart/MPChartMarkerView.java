/*
 * A chart marker that shows the touched point's x-axis label and value in an ArrowTextView placed
 * above the point. The chart calls refreshContent to set the text, then getOffset to position the
 * view.
 */
package lanlaro.com.linechart;

import android.content.Context;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import lanlaro.com.R;

import java.math.BigDecimal;
import java.util.List;

public class MPChartMarkerView extends MarkerView {
    String unit = "";
    List<String> xAxisValue;// x轴各点对应的文字
    private ArrowTextView tvContent;
    private MPPointF mOffset;

    public MPChartMarkerView(Context context, List<String> xAxisValue, String unit, int layoutResource) {
        super(context, layoutResource);
        this.xAxisValue = xAxisValue;
        this.unit = unit;
        // The layout's tvContent must be an ArrowTextView, or this cast throws.
        tvContent = (ArrowTextView) findViewById(R.id.tvContent);
    }

    // 设置点击的点的偏移量
    @Override
    public MPPointF getOffset() {

        // The offset is cached on first use, so it keeps the size measured at that time.
        if (mOffset == null) {
            // 水平居中,显示在点的上方
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return mOffset;
    }

    // 设置点击响应返回的数据
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // K线图
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            tvContent.setText("" + ce.getHigh());
        } else {
            try {
                // Built from the float's string form, so 3.5f prints as 3.5 rather than a long
                // binary expansion.
                BigDecimal bd = new BigDecimal(e.getY() + "");

                tvContent.setText(xAxisValue.get((int) e.getX()) + "\n" + bd + unit);
            } catch (Exception e1) {
                e1.printStackTrace();
                tvContent.setText(e.getY() + "");
            }
        }
        // The parent call re-measures and lays out the view, so its size matches the new text.
        super.refreshContent(e, highlight);
    }

}
