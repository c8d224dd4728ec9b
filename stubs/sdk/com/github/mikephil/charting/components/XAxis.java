// Stand-in for MPAndroidChart (not served by any registry): com.github.mikephil.charting.components.XAxis.
// Only the settings the app makes (position, text colour/typeface, grid lines, granularity).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Keeps x-axis settings; only BOTTOM exists and is the default, where MPAndroidChart defaults to
 * TOP.
 */
public class XAxis {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int textColor = Color.BLACK;
    private Typeface typeface;
    private boolean drawGridLines = true;
    private boolean granularityEnabled;
    private float granularity = 1f;

    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition position) { this.position = position; }

    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }

    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }

    public float getGranularity() { return granularity; }
    /**
     * Does not switch granularityEnabled on, unlike MPAndroidChart.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }
}
