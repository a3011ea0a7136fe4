/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls (the app only checks for the class and reads the high).
 */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private float mShadowHigh = 0f;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        // Unlike the library, low, open and close aren't kept.
        this.mShadowHigh = shadowH;
    }

    public float getHigh() {
        return mShadowHigh;
    }
}
