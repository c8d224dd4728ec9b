// Stand-in for MPAndroidChart (not served by any registry): com.github.mikephil.charting.data.LineDataSet.
// One line: its entries, label and the styling the app sets (setters/getters as LineChartViewPagerAdapter
// uses them as Kotlin properties); LineChart reads it to draw. Fill and highlight colours are kept
// but, as in MPAndroidChart with filling off and touch off, not drawn.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    public enum Mode { HORIZONTAL_BEZIER }

    private final List<Entry> values;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.rgb(140, 234, 255);
    private int[] circleColors = { Color.rgb(140, 234, 255) };
    private float lineWidth = 1f;
    private float circleRadius = 8f;
    private int fillAlpha = 85;
    private int fillColor = Color.rgb(140, 234, 255);
    private int highLightColor = Color.rgb(255, 187, 115);
    private Mode mode; // null: straight segments
    private boolean drawCircleHole = true;
    private float xMin, xMax, yMin, yMax;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
        notifyDataSetChanged();
    }

    /** Recomputes the x/y bounds after the entries changed. */
    public void notifyDataSetChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public List<Entry> getValues() { return values; }
    public String getLabel() { return label; }
    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    /** Colours of the value circles, as colour resource ids resolved with the context. */
    public void setCircleColors(int[] colorResIds, Context context) {
        int[] resolved = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            resolved[i] = context.getColor(colorResIds[i]);
        }
        circleColors = resolved;
    }

    /** Circle colour of the entry at index (the colours repeat when fewer than the entries). */
    public int getCircleColor(int index) {
        return circleColors.length == 0 ? color : circleColors[index % circleColors.length];
    }

    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }

    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { circleRadius = radius; }

    public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }

    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { highLightColor = color; }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
}
