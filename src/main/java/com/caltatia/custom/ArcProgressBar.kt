/*
 * Draws a gauge as two arcs on one oval. The first is a full track from the start angle over the
 * whole sweep; on top of it sits a part of that sweep scaled by progress over max. Attributes set
 * the angles, colours, stroke widths and round caps once, at construction. setProgress then clamps
 * a new value and asks for a redraw.
 */
package com.caltatia.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.caltatia.R

/** An arc filled in proportion to its progress (attributes as R.styleable.ArcProgressBar). */
class ArcProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var progress = 0
    private val max: Int
    private val startAngle: Float
    private val sweepAngle: Float
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ArcProgressBar).apply {
            max = getInt(R.styleable.ArcProgressBar_arcMax, 100)
            progress = getInt(R.styleable.ArcProgressBar_arcProgress, 0)
            startAngle = getInt(R.styleable.ArcProgressBar_startAngle, 135).toFloat()
            sweepAngle = getInt(R.styleable.ArcProgressBar_sweepAngle, 270).toFloat()
            arcPaint.color = getColor(R.styleable.ArcProgressBar_arcColor, Color.LTGRAY)
            arcPaint.strokeWidth = getDimension(R.styleable.ArcProgressBar_arcWidth, 8f)
            progressPaint.color = getColor(R.styleable.ArcProgressBar_progressColor, Color.BLUE)
            progressPaint.strokeWidth = getDimension(R.styleable.ArcProgressBar_progressWidth, 8f)
            if (getBoolean(R.styleable.ArcProgressBar_roundEdges, false)) progressPaint.strokeCap = Paint.Cap.ROUND
            recycle()
        }
    }

    fun setProgress(progress: Int) {
        // Clamping to 0..max keeps the drawn sweep from passing the track. For example, 150 with
        // max 100 becomes 100.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on its path, so insetting the oval by half the wider stroke keeps
        // both arcs inside the view. Widths 8 and 12 give an inset of 6.
        val inset = maxOf(arcPaint.strokeWidth, progressPaint.strokeWidth) / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint)
        // Drawn after the track so it lies over it. With sweep 270, progress 50 and max 100, it
        // spans 135 degrees.
        canvas.drawArc(oval, startAngle, sweepAngle * progress / max, false, progressPaint)
    }
}
