package com.ellaro.rosie.ui.custom

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image scaled to the view's width and pinned to its bottom edge (the top is cut when taller). */
class FitWidthAtBottomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val d = drawable
        if (d != null && d.intrinsicWidth > 0) {
            val scale = (r - l).toFloat() / d.intrinsicWidth
            imageMatrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate(0f, (b - t) - d.intrinsicHeight * scale)
            }
        }
        return super.setFrame(l, t, r, b)
    }
}
