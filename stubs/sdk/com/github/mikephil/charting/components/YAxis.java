// Stand-in for MPAndroidChart (not served by any registry): com.github.mikephil.charting.components.YAxis.
// Only the settings the app makes (text colour/typeface, enabled) and AxisDependency.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class YAxis {

    /**
     * Only LEFT here; MPAndroidChart also has RIGHT.
     */
    public enum AxisDependency { LEFT }

    private int textColor = Color.BLACK;
    private Typeface typeface;
    private boolean enabled = true;

    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }

    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
