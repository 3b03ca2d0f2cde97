/*
 * Cuts a fling short once it has nearly stopped or has hit an edge. fling sets a flag, and each
 * scroll change checks that flag. If the step has shrunk to 3 pixels or less, or the view is at
 * the top or bottom, the flag is cleared and the parent's scroller, read by reflection, is
 * aborted. If the reflection fails, the scroller is null and only the flag is cleared.
 */
package com.ellaro.rosie.bdp.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import java.lang.reflect.Field
import kotlin.math.abs

class CustomNestedScrollView(context: Context, attrs: AttributeSet) :
    NestedScrollView(context, attrs) {
    private val mScroller: OverScroller? = getOverScroller()
    private var isFling = false
    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        if (childCount > 0) {
            ViewCompat.postInvalidateOnAnimation(this)
            isFling = true
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (isFling) {
            // The bottom edge is the child height minus the view height; for example, a 2000 px
            // child in an 800 px view stops at t = 1200.
            if (abs(t - oldt) <= 3 || t == 0 || t == getChildAt(0).measuredHeight - measuredHeight) {
                isFling = false
                mScroller?.abortAnimation()
            }
        }
    }

    private fun getOverScroller(): OverScroller? {
        try {
            val mField: Field = CustomNestedScrollView::class.java.superclass
                .getDeclaredField("mScroller")
            mField.isAccessible = true
            return mField.get(this) as OverScroller
        } catch (e: Throwable) {
            // Reflection failed; the scroller stays unavailable.
        }
        return null
    }
}
