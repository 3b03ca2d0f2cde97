/*
 * Draws a fixed-width segment whose shape comes from a drawable and fills it from the top, in
 * proportion to a percentage, with a two-color gradient. setProgress builds everything offscreen
 * into a result bitmap, and onDraw only copies that bitmap. The set* state methods swap the
 * gradient colors, and only setCanceled redraws at once.
 */
package com.ellaro.rosie.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

class SwitchSegmentView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(ctx, attrs, defStyleAttr) {

    private val backgroundRect = RectF(
        0f,
        0f,
        0f,
        0f
    )

    private val progressRect = RectF(
        0f,
        0f,
        0f,
        0f
    )

    private val colorPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private var progress = 0

    /**
     * SRC_IN keeps source pixels only where the destination already has alpha, so the progress
     * bitmap is clipped to the drawable's shape.
     */
    private val paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private var state = 0

    private val backgroundCanvas: Canvas by lazy {
        Canvas(
            backgroundBitmap
        )
    }

    /**
     * All three bitmaps are created on first access inside setProgress, using the fixed width and
     * the view's current height. Bitmap.createBitmap throws if that height is still 0, so
     * setProgress must run after layout, and the bitmap size stays fixed from then on.
     */
    private val backgroundBitmap: Bitmap by lazy {
        Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
    }

    private val progressCanvas: Canvas by lazy { Canvas(progressBitmap) }
    private val progressBitmap: Bitmap by lazy {
        Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
    }
    private val resultCanvas: Canvas by lazy { Canvas(resultBitmap) }
    private val resultBitmap: Bitmap by lazy {
        Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
    }

    private val drawable = ctx.resources.getDrawable(
        R.drawable.ic_switch_with_dots,
        null
    )

    private var progressStartColor = ContextCompat.getColor(
        ctx,
        R.color.blue_livejourney_gradient_start
    )

    private var progressFinishColor = ContextCompat.getColor(
        ctx,
        R.color.blue_livejourney_gradient_end
    )

    private val startOffset = ctx.resources.getDimension(R.dimen.default_space_12)

    // Fixed segment width; the bitmaps use this instead of the view's measured width
    private val width = ctx.resources.getDimensionPixelOffset(R.dimen.default_space_16)

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    fun setLive() {
        // Leaves the gradient colors as they are, so after setCanceled or setDelayed the last red
        // or orange colors stay in use.
        state = 0
    }

    fun setCanceled() {
        state = 1
        progressStartColor = ContextCompat.getColor(
            context,
            R.color.red_livejourney_gradient_start
        )
        progressFinishColor = ContextCompat.getColor(
            context,
            R.color.red_livejourney_gradient_end
        )
        setProgress(100)
    }

    /**
     * Only swaps colors; they show on the next setProgress call.
     */
    fun setDelayed() {
        state = 2
        progressStartColor = ContextCompat.getColor(
            context,
            R.color.orange_livejourney_gradient_start
        )
        progressFinishColor = ContextCompat.getColor(
            context,
            R.color.orange_livejourney_gradient_end
        )
    }

    fun setProgress(progress: Int) {
        this.progress = progress

        backgroundRect.set(
            0f,
            0f,
            width.toFloat(),
            (bottom - top).toFloat()
        )
        // The fill runs from the top down: with a height of 200 px and progress 50, the rect ends
        // at 100 px.
        progressRect.set(0f, 0f, width.toFloat(), (height / 100f) * progress)

        // The getter builds a new gradient from the rect just set and the current colors, so this
        // line must come after the rect update.
        colorPaint.shader = linearGradient

        // Resets the whole progress bitmap to a fixed base color before drawing the fill, so an
        // earlier, taller fill is wiped.
        progressCanvas.drawColor(Color.parseColor("#ffA1A9C3"))
        progressCanvas.drawRect(progressRect, colorPaint)

        drawable.setBounds(0, 0, width, height)
        drawable.draw(backgroundCanvas)

        resultCanvas.drawBitmap(backgroundBitmap, 0f, 0f, null)
        // The order matters here: the drawable goes down first as the destination, then the
        // progress bitmap is masked onto it.
        resultCanvas.drawBitmap(progressBitmap, 0f, 0f, paint)

        requestLayout()
        invalidate()
    }

    private val linearGradient: LinearGradient
        get() = LinearGradient(
            progressRect.left,
            progressRect.top,
            progressRect.right,
            progressRect.bottom,
            progressStartColor,
            progressFinishColor,
            Shader.TileMode.MIRROR
        )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(resultBitmap, startOffset, 0f, colorPaint)
    }
}
