/*
 * Draws a light grey ring and an orange arc whose sweep follows the last value given to
 * setProgress, which clamps it and asks for a redraw; onDraw sizes everything from the current
 * view size.
 */
package com.velviza.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring with an arc over the share given by setProgress (0 to 100), clockwise from the top.
 */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var progress = 0
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.rgb(255, 140, 0) }
    private val bounds = RectF()

    fun setProgress(value: Int) {
        progress = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A 200 by 300 view gets a 20-pixel stroke.
        val stroke = minOf(width, height) / 10f
        track.strokeWidth = stroke
        arc.strokeWidth = stroke
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawOval(bounds, track)
        // Starting at -90 degrees puts zero at the top; 25 percent sweeps 90 degrees.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, arc)
    }
}
