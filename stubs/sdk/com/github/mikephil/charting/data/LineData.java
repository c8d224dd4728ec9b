// Stand-in for MPAndroidChart (not served by any registry): com.github.mikephil.charting.data.LineData,
// the lines a LineChart shows and how their values are labelled.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;
    private float valueTextSize = 9f; // dp

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() { return dataSets; }

    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }

    public Typeface getValueTypeface() { return valueTypeface; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }

    /** Value label size in dp. */
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float sizeDp) { valueTextSize = sizeDp; }
}
