/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. The stand-in chart draws no axes, so the position is taken and dropped.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public void setPosition(XAxisPosition pos) {
    }

    /**
     * Only BOTTOM here; the library's XAxisPosition also has TOP and other positions.
     */
    public enum XAxisPosition {
        BOTTOM
    }
}
