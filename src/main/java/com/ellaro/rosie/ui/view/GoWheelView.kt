package com.ellaro.rosie.ui.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A horizontal wheel of text items with the selected one in the middle. Dragging turns the wheel;
 * let go, it comes to rest on the nearest item. A tap on an item turns the wheel to it.
 */
class GoWheelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Told when the middle item changes while the wheel turns, when the wheel comes to rest on an
     * item, and when an item is tapped.
     */
    interface OnWheelItemSelectedListener {
        fun onWheelItemChanged(wheelView: GoWheelView, position: Int)
        fun onWheelItemSelected(wheelView: GoWheelView, position: Int)
        fun onWheelItemClicked(wheelView: GoWheelView, position: Int)
    }

    var onWheelItemSelectedListener: OnWheelItemSelectedListener? = null

    var items: List<String> = emptyList()
        set(value) {
            field = value
            offset = 0f
            requestLayout()
            invalidate()
        }

    /** The running turn of the wheel, null when it stands still. */
    var animatorSet: AnimatorSet? = null
        private set

    private val density = resources.displayMetrics.density
    private val itemWidth = 72 * density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 16 * density
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val itemPaint = Paint(selectedPaint).apply {
        color = Color.GRAY
        isFakeBoldText = false
    }

    /** How far the wheel is turned, in pixels: item i is in the middle at i * itemWidth. */
    private var offset = 0f
    private var lastMiddle = 0

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            animatorSet?.cancel()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            turnTo(offset + distanceX)
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val tapped = ((offset + e.x - width / 2f) / itemWidth).roundToInt()
            if (tapped in items.indices) {
                onWheelItemSelectedListener?.onWheelItemClicked(this@GoWheelView, tapped)
                smoothSelectIndex(tapped)
            }
            return true
        }
    })

    fun selectIndex(index: Int) {
        animatorSet?.cancel()
        turnTo(index * itemWidth)
    }

    fun smoothSelectIndex(index: Int) {
        if (index !in items.indices) return
        animatorSet?.cancel()
        val turn = ValueAnimator.ofFloat(offset, index * itemWidth).apply {
            addUpdateListener { turnTo(it.animatedValue as Float) }
        }
        animatorSet = AnimatorSet().apply {
            play(turn)
            duration = 250
            addListener(object : android.animation.AnimatorListenerAdapter() {
                private var canceled = false

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    animatorSet = null
                    if (!canceled) onWheelItemSelectedListener?.onWheelItemSelected(this@GoWheelView, index)
                }
            })
            start()
        }
    }

    private fun turnTo(newOffset: Float) {
        offset = newOffset.coerceIn(0f, ((items.size - 1).coerceAtLeast(0)) * itemWidth)
        val middle = (offset / itemWidth).roundToInt()
        if (middle != lastMiddle) {
            lastMiddle = middle
            onWheelItemSelectedListener?.onWheelItemChanged(this, middle)
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestures.onTouchEvent(event)
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && animatorSet == null) {
            smoothSelectIndex((offset / itemWidth).roundToInt())
        }
        return handled || super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (selectedPaint.textSize * 3).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val baseline = height / 2f - (selectedPaint.descent() + selectedPaint.ascent()) / 2
        items.forEachIndexed { index, text ->
            val x = width / 2f + index * itemWidth - offset
            if (x > -itemWidth && x < width + itemWidth) {
                canvas.drawText(text, x, baseline, if (abs(index * itemWidth - offset) < itemWidth / 2) selectedPaint else itemPaint)
            }
        }
    }
}
