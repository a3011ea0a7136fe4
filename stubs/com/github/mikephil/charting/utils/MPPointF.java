/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. It is the marker's offset, which the stand-in chart (it draws no markers)
 * never reads, so it keeps nothing.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public MPPointF(float x, float y) {
    }
}
