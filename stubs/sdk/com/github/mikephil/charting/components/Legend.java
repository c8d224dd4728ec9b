// Stand-in for MPAndroidChart (not served by any registry): com.github.mikephil.charting.components.Legend,
// the line labels a chart draws at its bottom left; only the x offset the app sets.
package com.github.mikephil.charting.components;

public class Legend {

    private float xOffset = 5f; // dp

    public float getXOffset() { return xOffset; }
    /**
     * Stores the dp value as given; MPAndroidChart converts it to pixels.
     */
    public void setXOffset(float offsetDp) { xOffset = offsetDp; }
}
