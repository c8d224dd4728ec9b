// Stand-in for MPAndroidChart (not served by any registry): com.github.mikephil.charting.charts.LineChart.
// A View that keeps the LineData it is given and draws it in onDraw with Canvas: each line (straight or
// horizontal-bezier), its value circles and value labels, x-axis labels at the bottom, labels of the
// enabled y axes, the legend and the description. No zoom or drag gestures. Only the members
// LineChartViewPagerAdapter calls (plus the layout constructors).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {

    private static final int Y_LABELS = 6;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("0.##");
    private LineData data;
    private boolean touchEnabled = true;
    private boolean pinchZoom; // kept only: the stand-in has no zoom gestures
    private boolean doubleTapToZoom = true; // kept only, likewise
    private float extraBottomOffset; // dp

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    /**
     * Returns the dp value as it was set; the real chart converts the offset to pixels in the
     * setter, so its getter returns pixels.
     */
    public float getExtraBottomOffset() { return extraBottomOffset; }
    public void setExtraBottomOffset(float offsetDp) { extraBottomOffset = offsetDp; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the lines' bounds and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                set.notifyDataSetChanged();
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches get only View's default handling here, whereas with touch enabled the real chart
        // also drags, zooms and highlights the tapped value.
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        float w = getWidth(), h = getHeight(), pad = 4 * d;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (set.getValues().isEmpty()) continue;
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
                yMin = Math.min(yMin, set.getYMin());
                yMax = Math.max(yMax, set.getYMax());
            }
        }
        paint.setTypeface(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * d);
        if (xMin > xMax) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", w / 2, h / 2, paint);
            return;
        }
        if (xMax == xMin) { xMin -= 0.5f; xMax += 0.5f; }
        float ySpace = yMax == yMin ? 1f : (yMax - yMin) * 0.1f;
        float yLow = yMin - ySpace, yHigh = yMax + ySpace;

        // Offsets around the plot area: y labels left/right, x labels, legend and extra offset below.
        paint.setTextSize(10 * d);
        float labelWidth = Math.max(paint.measureText(format.format(yLow)), paint.measureText(format.format(yHigh)));
        float lineHeight = paint.getFontSpacing();
        float left = pad + (axisLeft.isEnabled() ? labelWidth + pad : 0);
        float right = w - pad - (axisRight.isEnabled() ? labelWidth + pad : 0);
        float top = pad + data.getValueTextSize() * d + pad;
        float bottom = h - pad - lineHeight - pad - lineHeight - extraBottomOffset * d;
        if (right <= left || bottom <= top) return;

        // Horizontal grid and y-axis labels.
        for (int i = 0; i < Y_LABELS; i++) {
            float value = yLow + (yHigh - yLow) * i / (Y_LABELS - 1);
            float y = py(value, yLow, yHigh, top, bottom);
            paint.setColor(Color.LTGRAY);
            paint.setStrokeWidth(d / 2);
            canvas.drawLine(left, y, right, y, paint);
            drawYLabel(canvas, axisLeft, format.format(value), left - pad, y, Paint.Align.RIGHT);
            drawYLabel(canvas, axisRight, format.format(value), right + pad, y, Paint.Align.LEFT);
        }

        // X-axis line, labels and (if enabled) vertical grid lines.
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        float step = xAxis.isGranularityEnabled() ? xAxis.getGranularity() : (xMax - xMin) / 5;
        while ((xMax - xMin) / step > 10) step *= 2;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(xAxis.getTypeface());
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            float px = px(x, xMin, xMax, left, right);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, top, px, bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            // X labels are always drawn under the plot here; the real XAxis sits at the top unless
            // its position is set.
            canvas.drawText(format.format(x), px, bottom + pad + lineHeight * 0.8f, paint);
        }

        // The lines, their circles and value labels.
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < values.size(); i++) {
                float x = px(values.get(i).getX(), xMin, xMax, left, right);
                float y = py(values.get(i).getY(), yLow, yHigh, top, bottom);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float cx = prevX + (x - prevX) / 2;
                    path.cubicTo(cx, prevY, cx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * d);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            float radius = set.getCircleRadius() * d;
            for (int i = 0; i < values.size(); i++) {
                float x = px(values.get(i).getX(), xMin, xMax, left, right);
                float y = py(values.get(i).getY(), yLow, yHigh, top, bottom);
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
                paint.setColor(data.getValueTextColor());
                paint.setTypeface(data.getValueTypeface());
                paint.setTextSize(data.getValueTextSize() * d);
                canvas.drawText(format.format(values.get(i).getY()), x, y - radius - pad / 2, paint);
            }
        }

        // Legend (bottom left, one coloured square and label per labelled line) and description.
        paint.setTypeface(null);
        paint.setTextSize(10 * d);
        paint.setTextAlign(Paint.Align.LEFT);
        float lx = legend.getXOffset() * d + pad, ly = h - pad;
        for (LineDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            paint.setColor(set.getColor());
            canvas.drawRect(lx, ly - 8 * d, lx + 8 * d, ly, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(label, lx + 11 * d, ly, paint);
            lx += 11 * d + paint.measureText(label) + 6 * d;
        }
        String text = description.getText();
        if (text != null && !text.isEmpty()) {
            paint.setTextSize(8 * d);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, w - pad, h - pad, paint);
        }
    }

    private void drawYLabel(Canvas canvas, YAxis axis, String text, float x, float y, Paint.Align align) {
        if (!axis.isEnabled()) return;
        paint.setColor(axis.getTextColor());
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(align);
        canvas.drawText(text, x, y + paint.getTextSize() / 3, paint);
    }

    private static float px(float x, float xMin, float xMax, float left, float right) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private static float py(float y, float yLow, float yHigh, float top, float bottom) {
        return bottom - (y - yLow) / (yHigh - yLow) * (bottom - top);
    }
}
