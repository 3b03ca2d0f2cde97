/*
 * Shrinks four subviews of the child while a RecyclerView scrolls. Their heights are recorded on
 * the first nested scroll. From then on each height is set to its recorded value minus half the
 * accumulated consumed scroll, clamped to the range from 0 to that value. A view that reaches 0 is
 * hidden. The heights are restored whenever a scroll step consumes nothing and is not pushing
 * downward.
 */
package com.ellaro.rosie.srp.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.view.BetterViewPager

/* Using onNestedScroll callback and the total of recyclerview scrolled y position, we shrink - animate the target views.*/
class SrpMiniCellScrollingBehavior : CoordinatorLayout.Behavior<View> {
    /**
     * Running sum of every `dyConsumed` for this behavior's lifetime. With the RecyclerView
     * convention it grows while scrolling toward the end and shrinks when scrolling back.
     */
    private var totalConsumedY: Int = 0
    /**
     * Unshrunk heights keyed by view id. Every later shrink is measured from these values.
     */
    private val originalHeight: HashMap<Int, Int> = HashMap()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Ties this child's layout to the `BetterViewPager` sibling.
        return dependency is BetterViewPager
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll on any axis, so `onNestedScroll` always receives events.
        return true
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View, target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (target is RecyclerView) {
            val checkmarkView = child.findViewById<View>(R.id.checkmark)
            val miniCellSelectedView = child.findViewById<View>(R.id.miniCellSelected)
            val providerLogoLayout = child.findViewById<View>(R.id.providerLogoLayout)
            val changesView = child.findViewById<View>(R.id.changes)

            // Captured only on the first call, before any shrinking, so the recorded values are
            // the full heights.
            if (originalHeight.isEmpty()) {
                originalHeight[checkmarkView.id] = checkmarkView.height
                originalHeight[miniCellSelectedView.id] = miniCellSelectedView.height
                originalHeight[providerLogoLayout.id] = providerLogoLayout.height
                originalHeight[changesView.id] = changesView.height
            }

            totalConsumedY += dyConsumed

            startViewAnimation(checkmarkView, dyConsumed, dyUnconsumed)
            startViewAnimation(miniCellSelectedView, dyConsumed, dyUnconsumed)
            startViewAnimation(providerLogoLayout, dyConsumed, dyUnconsumed)
            startViewAnimation(changesView, dyConsumed, dyUnconsumed)
        }
    }

    private fun startViewAnimation(view: View, dyConsumed: Int, dyUnconsumed: Int) {
        view.pivotY = 0f
        view.pivotX = (view.width / 2).toFloat()

        if (originalHeight.isNotEmpty()) {
            // Nothing consumed and no leftover downward scroll: restore the recorded height. If
            // none is recorded, the current height is kept.
            if (dyConsumed == 0 && dyUnconsumed <= 0) {
                view.layoutParams.height = (originalHeight[view.id] ?: view.layoutParams.height)
                view.requestLayout()
                view.visibility = View.VISIBLE
            } else {
                // Example: recorded 40 px with `totalConsumedY` 30 gives 40 - 15 = 25. With 100 it
                // gives -10, which the next line clamps to 0.
                val endViewHeight = originalHeight[view.id]?.let { it - (totalConsumedY / 2) }

                // Also caps the value at the recorded height when `totalConsumedY` is negative.
                val result = endViewHeight?.coerceIn(0, originalHeight[view.id])
                // A missing recorded height or a height of 0 both collapse the view to `GONE`.
                if (result == null || result == 0) {
                    view.layoutParams.height = 0
                    view.visibility = View.GONE
                    view.requestLayout()
                } else {
                    view.layoutParams.height = result
                    view.visibility = View.VISIBLE
                    view.requestLayout()
                }
            }
        }
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is BetterViewPager
    }
}
