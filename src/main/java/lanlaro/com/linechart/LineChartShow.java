/*
 * Static helpers that set up a charting-library LineChart as filled line series over a list of
 * date labels, with the legend turned off and the value axis starting at zero. setLineChart wraps
 * one or two float lists into series, stores the date count in the static sumNumber and calls
 * setLinesChart. setLinesChart configures the marker, date x-axis, left axis, legend and touch
 * handling before setLinesChartData builds or refreshes the data sets. Every set takes the first
 * name in the list as its label, and sumNumber is shared by all charts, so a direct setLinesChart
 * call uses the count from the last setLineChart call.
 */
package lanlaro.com.linechart;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;

import lanlaro.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every series here is drawn filled, and circles on data points are switched by the caller.
 */
public class LineChartShow {
    //可设置
    public static final int[] LINE_COLORS = new int[]{
            Color.rgb(140, 210, 118), Color.rgb(159, 143, 186), Color.rgb(233, 197, 23)
    };
    /**
     * Every set gets a fill color, cycling through these three by set index.
     */
    public static final int[] LINE_FILL_COLORS = new int[]{
            Color.rgb(222, 239, 228), Color.rgb(246, 234, 208), Color.rgb(235, 228, 248)
    };
    /**
     * Date count from the last setLineChart call, shared by every chart; above 4 it switches off
     * drawing of point values on new sets.
     */
    private static int sumNumber = 0;

    /**
     * 线形图
     *
     * @param lineChart
     * @param quotationDate
     * @param qlist
     * @param slist
     * @param title
     * @param showFill      是否加入第二条数据线(slist)
     * @param showCircle    线条节点是否显示圆形
     */
    public static void setLineChart(LineChart lineChart, List<String> quotationDate,
                                    List<Float> qlist, List<Float> slist, final String title,
                                    boolean showFill, boolean showCircle) {
        List<List<Float>> sourceData = new ArrayList<>();
        sourceData.add(qlist);
        // Here showFill decides whether slist becomes a second series.
        if (showFill) {
            sourceData.add(slist);
        }
        // Only one name is added; setLinesChartData reads only names.get(0), so an empty names
        // list would throw there.
        final List<String> names = new ArrayList<>();
        names.add(title);
        // Must be set before setLinesChart, since setLinesChartData reads it when building sets.
        sumNumber = quotationDate.size();
        setLinesChart(lineChart, quotationDate, sourceData, names, showFill, null, showCircle);
    }

    /**
     * 多折线图表
     *
     * @param lineChart
     * @param quotationDate
     * @param sourceData    数据源,一行数据为一个数据集
     * @param names         表头
     * @param showFill      当前未使用
     * @param colors        数据集颜色
     * @param showCircle    折线数据点是否开启圆形显示
     */
    public static void setLinesChart(LineChart lineChart, List<String> quotationDate,
                                     List<List<Float>> sourceData, List<String> names, boolean showFill, int[] colors,
                                     boolean showCircle) {
        //描述关闭
        lineChart.getDescription().setEnabled(false);
        //两个轴的拖动
        lineChart.setPinchZoom(true);
        // The marker gets the date list so it can label a touched point by its x index.
        MPChartMarkerView mv = new MPChartMarkerView(lineChart.getContext(), quotationDate, "", R.layout.custom_marker_view);
        lineChart.setMarker(mv);
        //x轴显示日期字符串
        StringAxisValueFormatter customFormatter = new StringAxisValueFormatter(quotationDate);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole indexes that match positions in
        // quotationDate.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setLabelCount(quotationDate.size());
        xAxis.setValueFormatter(customFormatter);
        //初始化左边轴线
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        // The axis minimum is fixed at 0 with a zero line drawn, so values below zero fall outside
        // the visible range.
        leftAxis.setDrawZeroLine(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.WHITE);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        //去除图例
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextColor(Color.WHITE);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);
        // Data is attached after axes and legend are configured, and before touch, offset and
        // animation settings.
        setLinesChartData(lineChart, sourceData, names, showFill, colors, showCircle);
        //允许拖动
        lineChart.setDragEnabled(true);
        lineChart.setDrawBorders(false);
        //设置触摸
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        //设置缩放
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        //关闭背景
        lineChart.setDrawGridBackground(false);
        // Extra padding in left, top, right, bottom order; the top value leaves room for the
        // marker.
        lineChart.setExtraOffsets(10, 30, 20, 10);
        lineChart.animateX(1000);
    }

    private static void setLinesChartData(LineChart lineChart, List<List<Float>> sourceData, List<String> names,
                                          boolean showFill, int[] colors, boolean showCircle) {
        List<List<Entry>> dataSets = new ArrayList<>();
        for (int i = 0; i < sourceData.size(); i++) {
            ArrayList<Entry> yVals = new ArrayList<>();
            // Each value becomes an Entry keyed by its list index, so [2.0, 5.0] gives (0, 2.0)
            // and (1, 5.0), matching the date indexes.
            int size = sourceData.get(i).size();
            for (int j = 0; j < size; j++) {
                yVals.add(new Entry(j, sourceData.get(i).get(j)));
            }
            dataSets.add(yVals);
        }
        LineData data;
        // Existing data holding as many sets as dataSets is updated in place: each set takes
        // dataSets.get(i) and the single title names.get(0), as new sets do; colors, circles and
        // fill from the first build are kept. Any other count builds the sets anew.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() == dataSets.size()) {
            for (int i = 0; i < lineChart.getData().getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(i);
                set.setValues(dataSets.get(i));
                set.setLabel(names.get(0));
            }
            // Data min and max are recomputed first, then the chart's axes, so the update redraws
            // with correct ranges.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            ArrayList<ILineDataSet> sets = new ArrayList<>();
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet set = new LineDataSet(dataSets.get(i), names.get(0));
                // With 5 or more dates values are off for each new set; up to 4 dates turn them
                // on.
                if (sumNumber > 4) {
                    set.setDrawValues(false);
                } else {
                    set.setDrawValues(true);
                }
                set.setLineWidth(1f);
                if (colors != null) {
                    // Colors are picked by set index modulo the set count, so the array needs at
                    // least one entry per set.
                    set.setColor(colors[i % dataSets.size()]);
                    set.setCircleColor(colors[i % dataSets.size()]);
                } else {
                    set.setColor(LINE_COLORS[i % 3]);
                    set.setCircleColor(LINE_COLORS[i % 3]);
                }
                set.setCircleColorHole(Color.WHITE);
                // Circles follow showCircle, and every set is filled, unlike LineChartQuotation,
                // which fills only a lone series.
                set.setDrawCircles(showCircle);
                set.setDrawFilled(true);
                set.setFillColor(LINE_FILL_COLORS[i % 3]);

                sets.add(set);
            }
            data = new LineData(sets);
            // LineData.setDrawValues applies the setting to every set it holds.
            data.setDrawValues(false);
            lineChart.setData(data);
        }
        //设置线条样式
        for (ILineDataSet iLineDataSet : lineChart.getData().getDataSets()) {
            LineDataSet set = (LineDataSet) iLineDataSet;
            set.disableDashedLine();
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        //刷新图表
        lineChart.invalidate();
    }
}
