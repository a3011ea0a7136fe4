/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. The stand-in chart draws no legend, so these settings are taken and
 * dropped.
 */
package com.github.mikephil.charting.components;

/**
 * Its enums carry only some of the library's constants, and every setter is dropped.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setDrawInside(boolean value) {
    }

    public void setDirection(LegendDirection pos) {
    }

    public void setForm(LegendForm shape) {
    }
}
