package com.ellaro.rosie.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout that, once disabled, keeps every touch from its children. */
class ConstraintLayoutWithDisableSupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var disabled = false

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = disabled || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent?): Boolean = if (disabled) true else super.onTouchEvent(event)
}
