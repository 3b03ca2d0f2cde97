/*
 * Draws a text view whose left compound drawable is moved up to line up with the first line of
 * text rather than sitting vertically centred. Before each draw, onDraw measures the gap between
 * the font's top and the glyphs' top, and from it sets the drawable's bounds. It then hands
 * drawing to the base class, which uses those bounds.
 */
package com.ellaro.rosie.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.SpannedString
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that aligns its left compound drawable with the top of the text.
 */
class DrawableTopLeftTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        if (!TextUtils.isEmpty(text)) {
            val drawables = compoundDrawables
            val drawableTopLeft = drawables[0]

            if (drawableTopLeft != null) {
                val textPaint = paint
                val metrics = textPaint.fontMetricsInt

                val bounds = Rect()
                if (getText() is SpannedString) {
                    // Measures the whole text, from 0 to length(), so the bounds top comes from
                    // the tallest glyph anywhere in it.
                    textPaint.getTextBounds((getText() as SpannedString).toString(), 0, length(), bounds)
                } else {
                    textPaint.getTextBounds(getText().toString(), 0, length(), bounds)
                }

                // Gap between the font's top metric and the real glyph top. For example,
                // metrics.top -20 and bounds.top -14 give 6.
                val textHeight = Math.round(bounds.top - metrics.top.toFloat())
                // Offset from the centred spot. For example, height 100, drawable 24, textHeight 6
                // and paddingTop 10 give 38 - 6 - 5 = 27, so the drawable's top is set to -27.
                val userVAlignHeight = ((height - drawableTopLeft.intrinsicHeight) / 2 - textHeight - paddingTop / 2)
                drawableTopLeft.setBounds(0, -userVAlignHeight.toString().toInt(), drawableTopLeft.intrinsicWidth, drawableTopLeft.intrinsicHeight - userVAlignHeight)
            }
        }
        // Runs after the bounds are set, so the moved drawable shows in this same frame.
        super.onDraw(canvas)
    }

}
