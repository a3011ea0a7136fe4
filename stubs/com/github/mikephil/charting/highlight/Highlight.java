/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls.
 */
package com.github.mikephil.charting.highlight;

/**
 * A selected value, passed to MarkerView.refreshContent. The stand-in chart never highlights, so
 * it carries nothing.
 */
public class Highlight {
}
