/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. The stand-in chart draws no axes, legend or description, so these
 * settings are taken and dropped.
 */
package com.github.mikephil.charting.components;

/**
 * Drops the enabled, colour and size settings the library keeps.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
