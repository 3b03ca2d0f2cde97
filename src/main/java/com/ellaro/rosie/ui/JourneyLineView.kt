/*
 * Draws one segment of a journey line: a rounded background bar, a colored circle at each end with
 * a white inner dot, and a gradient progress bar growing from the top. onLayout derives all
 * geometry from the view size and rebuilds the gradient from progressLineHeight. That field
 * therefore takes effect only after a layout pass. The first and last segment flags pick the end
 * circle colors at draw time. setProgress may recompute intermediate-stop heights through
 * JourneyLineViewHelper, then requests a new layout and redraw.
 */
package com.ellaro.rosie.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.view.JourneyLineViewHelper
import com.ellaro.rosie.util.ViewUtil

/**
 * Shadow color given to setShadowLayer, as an ARGB int.
 */
private const val shadow = 0x33000000.toInt()

/**
 * Draws a designed for live journey view: 2 circles on the edges and a line between them.
 *
 * The circle colors depend on:
 * - if this is a first segment of a journey
 * - if this is a last segment of a journey
 */
class JourneyLineView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    // Only setLive writes it here, always to 0. A value of 1 stops setProgress from recomputing
    // stop heights, and 3 makes onDraw stop after the background.
    private var state: Int = 0

    private var isFirstSegment = true
    private var isLastSegment = false

    // Height in pixels of the progress bar, measured from the top. It is read only in onLayout,
    // and 0 gives an empty bar.
    var progressLineHeight = 0

    // Circle geometry, set in onLayout and 0 until the first layout.
    private var circleRadius: Int = 0
    private var circleCenterX: Int = 0
    private var startCircleCenterY: Int = 0
    private var finishCircleCenterY: Int = 0

    // Cleared and refilled on each setIntermediateStopsHeights call.
    private val subSegmentsHeights: MutableList<Float> = ArrayList()
    private var backgroundRect = RectF(0f, 0f, 0F, 0F)

    private var progressRect = RectF(0f, 0f, 0F, 0F)
    private var progressGradient: LinearGradient? = null

    private val journeyLineViewHelper = JourneyLineViewHelper()

    // Converted from dp to pixels. The horizontal shadow offset is 0, so the shadow falls straight
    // down.
    private val cornerRadius = ViewUtil.pxFromDp(context, 4f)
    private val shadowRadius = ViewUtil.pxFromDp(context, 4f)
    private val shadowOffsetVertical = ViewUtil.pxFromDp(context, 2f)
    private val shadowOffsetHorizontal = ViewUtil.pxFromDp(context, 0f)

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        setShadowLayer(shadowRadius, shadowOffsetHorizontal, shadowOffsetVertical, shadow)
    }

    private val backgroundColor = ContextCompat.getColor(ctx, R.color.dark_gray_palette_regular)
    private val startPointColor = ContextCompat.getColor(ctx, R.color.deep_blue_palette_strong)
    private val transferPointColor = ContextCompat.getColor(ctx, R.color.deep_blue_palette_faded)
    private val finishPointColor = ContextCompat.getColor(ctx, R.color.coral_palette_strong)

    private var progressStartColor = ContextCompat.getColor(ctx, R.color.blue_livejourney_gradient_start)
    private var progressFinishColor = ContextCompat.getColor(ctx, R.color.blue_livejourney_gradient_end)

    init {
        // Shadow layers are drawn only with software rendering
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    fun setLive() {
        state = 0
    }

    fun setIsFirstSegment(isFirstSegment: Boolean) {
        this.isFirstSegment = isFirstSegment
    }

    fun setIsLastSegment(isLastSegment: Boolean) {
        this.isLastSegment = isLastSegment
    }

    // requestLayout leads onLayout to rebuild the progress rect and gradient from the current
    // progressLineHeight.
    fun setProgress(currentSubSegment: Int, progressOnCurrentSubSegment: Int, intermediateStopsPositions: List<Float>?, containerOffset: Float) {
        if (shouldDisplayIntermediateStops(currentSubSegment, progressOnCurrentSubSegment, intermediateStopsPositions)) {
            setIntermediateStopsHeights(intermediateStopsPositions, containerOffset)
        }
        requestLayout()
        invalidate()
    }

    // A null list counts as 0 stops. The result is false when state is 1, or when the current
    // sub-segment equals the stop count and progress is 100. For example, with 2 stops, (2, 100)
    // gives false, while (2, 99) or (1, 100) gives true.
    private fun shouldDisplayIntermediateStops(currentSubSegment: Int, progressOnCurrentSubSegment: Int, intermediateStopsPositions: List<Float>?) =
        state != 1 && (currentSubSegment != (intermediateStopsPositions?.size ?: 0) || progressOnCurrentSubSegment != 100)

    private fun setIntermediateStopsHeights(intermediateStopsPositions: List<Float>?, containerOffset: Float) {
        val productId = 0
        // Worked example with width 20 and height 200: radius 10 gives circleOffset 20. offsetL is
        // containerOffset minus 20, clamped at 0. The span handed on is 200 - 40 = 160, the gap
        // between the two end circles. Before the first layout the radius is 0, so the full height
        // is used.
        val circleOffset = circleRadius * 2
        var progressToHeight = circleOffset
        var offsetL = maxOf(0f, containerOffset - progressToHeight)
        progressToHeight = height - progressToHeight * 2
        subSegmentsHeights.clear()
        subSegmentsHeights.addAll(journeyLineViewHelper.calculateIntermediateStopsHeights(intermediateStopsPositions, offsetL, progressToHeight, productId))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())

        // Circles fill the width. For example, width 24 gives radius 12, center x 12, start center
        // y 12 and finish center y at height - 12.
        circleRadius = width / 2
        circleCenterX = circleRadius
        startCircleCenterY = circleRadius
        finishCircleCenterY = height - circleRadius

        if (progressLineHeight == 0) {
            progressRect.set(0f, 0f, backgroundRect.right, 0F)
        } else {
            progressRect.set(0f, 0f, backgroundRect.right, progressLineHeight.toFloat())
        }

        // Rebuilt on every layout because its endpoints come from progressRect.
        progressGradient = getLinearGradient()
    }

    // Runs diagonally from the progress rect's top-left to its bottom-right corner, and MIRROR
    // reflects it beyond those points.
    private fun getLinearGradient() = LinearGradient(
        progressRect.left,
        progressRect.top,
        progressRect.right,
        progressRect.bottom,
        progressStartColor,
        progressFinishColor,
        Shader.TileMode.MIRROR
    )

    // Draw order matters: background, then end circles, then the progress bar over them. The white
    // dots come last so they stay visible on top of the bar.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.let { c ->
            paint.color = backgroundColor
            c.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint)
            if (state == 3) return

            paint.color = if (isFirstSegment) {
                startPointColor
            } else {
                transferPointColor
            }
            c.drawCircle(circleCenterX.toFloat(), startCircleCenterY.toFloat(), circleRadius.toFloat(), paint)

            paint.color = if (isLastSegment) {
                finishPointColor
            } else {
                transferPointColor
            }
            c.drawCircle(circleCenterX.toFloat(), finishCircleCenterY.toFloat(), circleRadius.toFloat(), paint)

            // The shader overrides the paint color for this fill. It is null only before the first
            // layout, and it is cleared afterwards so the white dots use the plain color.
            paint.shader = progressGradient
            if (paint.shader != null)
                c.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)
            paint.shader = null

            paint.color = Color.WHITE
            c.drawCircle(circleCenterX.toFloat(), startCircleCenterY.toFloat(), circleRadius.toFloat() / 2f, paint)
            c.drawCircle(circleCenterX.toFloat(), finishCircleCenterY.toFloat(), circleRadius.toFloat() / 2f, paint)
        }
    }

}
