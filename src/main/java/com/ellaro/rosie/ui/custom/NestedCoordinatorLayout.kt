package com.ellaro.rosie.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** A CoordinatorLayout that also scrolls as a nested child of a scrolling parent. */
class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    init {
        isNestedScrollingEnabled = true
    }
}
