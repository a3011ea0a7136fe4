/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. The stand-in chart draws no axes, so these settings are taken and
 * dropped.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setPosition(YAxisLabelPosition pos) {
    }

    public void setDrawZeroLine(boolean mDrawZeroLine) {
    }

    /**
     * The library also has INSIDE_CHART.
     */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }
}
