/*
 * Static helpers that set up a charting-library LineChart for one or two value series over a list
 * of date labels. setLineChart wraps the lists into series, records the date count in the shared
 * static sumNumber, then calls setLinesChart. setLinesChart configures the marker, the date
 * x-axis, the left axis, the legend and touch handling, then hands off to setLinesChartData.
 * setLinesChartData turns each series into index-keyed entries and builds or refreshes the chart's
 * data sets. Because sumNumber is static, a direct call to setLinesChart uses the count left by
 * the last setLineChart call, or 0.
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
 * 线形图使用
 */
public class LineChartQuotation {
    //可设置
    public static final int[] LINE_COLORS = new int[]{
            Color.rgb(247, 169, 35), Color.rgb(159, 143, 186), Color.rgb(233, 197, 23)
    };
    /**
     * Fill colors are used only when the chart holds a single data set.
     */
    public static final int[] LINE_FILL_COLORS = new int[]{
            Color.rgb(222, 239, 228), Color.rgb(246, 234, 208), Color.rgb(235, 228, 248)
    };
    /**
     * Date count from the last setLineChart call, shared by every chart; above 2 it switches off
     * drawing of point values on new sets.
     */
    private static int sumNumber = 0;

    public static void setLineChart(LineChart lineChart, List<String> quotationDate,
                                    List<Float> qlist, List<Float> slist, final String title, String markerUnit,
                                    boolean showSecondLine) {
        List<List<Float>> sourceData = new ArrayList<>();
        sourceData.add(qlist);
        final List<String> names = new ArrayList<>();
        names.add(title);
        // slist is plotted as a second set, under the same title, only when showSecondLine is true.
        if (showSecondLine) {
            sourceData.add(slist);
            names.add(title);
        }
        // Must be set before setLinesChart, because setLinesChartData reads it when building the
        // sets.
        sumNumber = quotationDate.size();
        setLinesChart(lineChart, quotationDate, sourceData, names, showSecondLine, null);
    }

    /**
     * 多线图表
     *
     * @param lineChart
     * @param quotationDate
     * @param sourceData    数据源,一行数据为一个数据集
     * @param names         表头
     * @param showFill      当前未使用
     * @param colors        数据集颜色
     */
    public static void setLinesChart(LineChart lineChart, List<String> quotationDate,
                                     List<List<Float>> sourceData, List<String> names, boolean showFill, int[] colors) {
        //描述关闭
        lineChart.getDescription().setEnabled(false);
        // 两个轴的拖动
        lineChart.setPinchZoom(true);
        // The marker gets the same date list so it can label a touched point by its x index; the
        // unit is passed as empty.
        MPChartMarkerView mv = new MPChartMarkerView(lineChart.getContext(), quotationDate, "", R.layout.custom_marker_view);
        lineChart.setMarker(mv);
        //x轴显示日期字符串
        StringAxisValueFormatter customFormatter = new StringAxisValueFormatter(quotationDate);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps the x labels on whole indexes, which match positions in
        // quotationDate.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.WHITE);
        // One label is requested per date; StringAxisValueFormatter then blanks some of them when
        // the list is long.
        xAxis.setLabelCount(quotationDate.size());
        xAxis.setValueFormatter(customFormatter);
        //初始化左边轴线
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.WHITE);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextColor(Color.WHITE);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(16f);
        // Data is attached after the axes and legend are configured, and before the touch, offset
        // and animation settings.
        setLinesChartData(lineChart, sourceData, names, showFill, colors);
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
        // Extra padding is given in left, top, right, bottom order; the large top value leaves
        // room for the marker above points.
        lineChart.setExtraOffsets(10, 30, 20, 10);
        // Reveals the lines left to right over 1000 ms.
        lineChart.animateX(1000);
    }

    private static void setLinesChartData(LineChart lineChart, List<List<Float>> sourceData, List<String> names,
                                          boolean showFill, int[] colors) {
        List<List<Entry>> dataSets = new ArrayList<>();
        for (int i = 0; i < sourceData.size(); i++) {
            ArrayList<Entry> yVals = new ArrayList<>();
            // Each value becomes an Entry whose x is its list index, so [3.5, 4.0] gives (0, 3.5)
            // and (1, 4.0), matching the date indexes used by the formatter and marker.
            int size = sourceData.get(i).size();
            for (int j = 0; j < size; j++) {
                yVals.add(new Entry(j, sourceData.get(i).get(j)));
            }
            dataSets.add(yVals);
        }
        LineData data;
        // A chart that already holds as many sets as dataSets is updated in place: each set gets
        // new entries and its name, and colors and fill from the first build are kept. Any other
        // count builds the sets anew.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() == dataSets.size()) {
            for (int i = 0; i < lineChart.getData().getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(i);
                set.setValues(dataSets.get(i));
                set.setLabel(names.get(i));
            }
            // The data recomputes its min and max first, then the chart recomputes its axes from
            // them, so the update redraws with correct ranges.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            ArrayList<ILineDataSet> sets = new ArrayList<>();
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet set = new LineDataSet(dataSets.get(i), names.get(i));
                // With 3 or more dates, values are off for each new set; 1 or 2 dates turn them
                // on.
                if (sumNumber > 2) {
                    set.setDrawValues(false);
                } else {
                    set.setDrawValues(true);
                }
                set.setLineWidth(1f);
                if (colors != null) {
                    // Colors are chosen by set index modulo the set count, so for 2 sets the array
                    // must hold at least 2 entries.
                    set.setColor(colors[i % dataSets.size()]);
                    set.setCircleColor(colors[i % dataSets.size()]);
                } else {
                    // The default palette repeats every three sets.
                    set.setColor(LINE_COLORS[i % 3]);
                    set.setCircleColor(LINE_COLORS[i % 3]);
                }
                //有圆点的地方 颜色
                set.setCircleColorHole(Color.WHITE);
                // A lone series is drawn as a filled area without point circles; with more series
                // neither setting is made here.
                if (dataSets.size() == 1) {
                    set.setDrawCircles(false);
                    set.setDrawFilled(true);
                    set.setFillColor(LINE_FILL_COLORS[i % 3]);
                }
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
        lineChart.invalidate();
    }
}
