/*
 * Draws a ring as a full background circle plus a round-capped arc. The arc starts at the top and
 * grows clockwise with progress between min and max. Attributes fix the range, the start value,
 * one shared stroke thickness and both colours. setProgressWithAnimation moves the value over one
 * second and redraws on every animation frame.
 */
package com.caltatia.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.caltatia.R

/** A ring filled in proportion to its progress (attributes as R.styleable.CircleProgressBar). */
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var progress = 0f
        /**
         * Callers can read it, but it changes only through the initial attribute and the animator
         * below.
         */
        private set
    private val min: Int
    private val max: Int
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val oval = RectF()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar).apply {
            min = getInt(R.styleable.CircleProgressBar_min, 0)
            max = getInt(R.styleable.CircleProgressBar_max, 100)
            progress = getInt(R.styleable.CircleProgressBar_progress, 0).toFloat()
            val thickness = getDimension(R.styleable.CircleProgressBar_progressBarThickness, 8f)
            backgroundPaint.strokeWidth = thickness
            foregroundPaint.strokeWidth = thickness
            backgroundPaint.color = getColor(R.styleable.CircleProgressBar_progressbarBgColor, Color.LTGRAY)
            foregroundPaint.color = getColor(R.styleable.CircleProgressBar_progressbarColor, Color.BLUE)
            recycle()
        }
    }

    fun setProgressWithAnimation(progress: Float) {
        // Animates from the value shown at the moment of the call to the target clamped into
        // min..max. A target of 150 with max 100 therefore animates to 100.
        ValueAnimator.ofFloat(this.progress, progress.coerceIn(min.toFloat(), max.toFloat())).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                // Each frame stores the interpolated value and invalidates, so onDraw draws the
                // in-between state.
                this@CircleProgressBar.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Half the stroke width, so the centred stroke stays inside the view bounds.
        val inset = foregroundPaint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(oval, backgroundPaint)
        // The sweep is the share of the range times 360. With min 0, max 100 and progress 25, the
        // arc covers 90 degrees, from the top to the right side.
        canvas.drawArc(oval, START_ANGLE, 360 * (progress - min) / (max - min), false, foregroundPaint)
    }

    companion object {
        private const val START_ANGLE = -90f
        private const val ANIMATION_DURATION = 1000L
    }
}
