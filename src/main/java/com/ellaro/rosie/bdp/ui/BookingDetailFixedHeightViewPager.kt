/*
 * Sizes a ViewPager in the booking details screen. When the height spec is unspecified or at-most,
 * the pager wraps to its tallest child. Otherwise it fills the parent motion layout minus the top
 * bar's height. It finds the layout binding lazily by walking up to the enclosing coordinator
 * layout.
 */
package com.ellaro.rosie.bdp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewpager.widget.ViewPager
import com.ellaro.rosie.lib.databinding.CmpnActivityBookingDetailsBinding

class BookingDetailFixedHeightViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // the booking details layout this pager sits in (its root is the binding's coordinator layout)
    private val binding: CmpnActivityBookingDetailsBinding by lazy {
        // This needs a CoordinatorLayout ancestor and is first read in onMeasure, so the pager
        // must be attached under one before it is measured.
        var root = parent as View
        while (root !is CoordinatorLayout) root = root.parent as View
        CmpnActivityBookingDetailsBinding.bind(root)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val topBar = binding.topBar
        val measureSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        if (measureSpecMode == MeasureSpec.UNSPECIFIED || measureSpecMode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            var height = 0
            // find maximum child height
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Each child gets an unspecified height so it reports its natural height; children
                // of 300 and 450 px give an exact pager height of 450.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height) height = h
            }

            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            // In this branch the direct parent must be a MotionLayout, and the parent's already
            // measured height minus the top bar's current height becomes the exact height.
            val parent = parent as MotionLayout
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(parent.measuredHeight - topBar.height, MeasureSpec.EXACTLY)
            )
        }
    }
}
