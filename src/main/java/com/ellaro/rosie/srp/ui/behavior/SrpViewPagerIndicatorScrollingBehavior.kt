/*
 * Slides a header overlay child up as a RecyclerView page scrolls. It keeps a separate offset for
 * each page in `mPeekHeight`, indexed by the RecyclerView's tag. When a page is selected, the
 * child animates back to y = 0. On the first `layoutDependsOn` call with a `BetterViewPager`, it
 * finds a `ScrollSearchEditorAnimation` on an `AppBarLayout` and registers the page listener.
 * Nested scrolls are then accepted only while that animation's `mLastProgress` is at least 0.95,
 * or always if no such animation was found.
 */
package com.ellaro.rosie.srp.ui.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.searcheditor.ScrollSearchEditorAnimation
import com.ellaro.rosie.ui.view.BetterViewPager
import com.ellaro.rosie.util.UIUtil
import com.ellaro.rosie.viewpagerindicator.PageIndicator
import com.google.android.material.appbar.AppBarLayout

class SrpViewPagerIndicatorScrollingBehavior : CoordinatorLayout.Behavior<View> {
    private var isInitialized = false
    private var behaviour: ScrollSearchEditorAnimation? = null
    private var minicell: View? = null
    private var recyclerView: RecyclerView? = null
    /**
     * One offset per page, each from `-child.height` to 0. Page indexes outside 0 to 3 throw
     * `ArrayIndexOutOfBoundsException`.
     */
    private val mPeekHeight = intArrayOf(0, 0, 0, 0)
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val isDependentView = (dependency is BetterViewPager)
        if (isDependentView) {
            // `layoutDependsOn` runs on every layout pass. The flag makes lookup and listener
            // registration happen only once.
            if (!isInitialized) {
                isInitialized = true
                val appBarLayout = UIUtil.findNthParent(parent, 2)?.findViewById<AppBarLayout>(R.id.appBarLayout)
                val behaviour: ScrollSearchEditorAnimation? = (appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ScrollSearchEditorAnimation

                this.behaviour = behaviour
                minicell = parent.findViewById(R.id.miniCell)
                (dependency as BetterViewPager).addOnPageChangeListener(object : PageIndicator {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageSelected(position:Int) {
                        val minicellView = parent.findViewById<View>(R.id.miniCell)
                        // While the `miniCell` view is visible, changing pages keeps the stored
                        // offset and the child's position.
                        if(minicellView != null && minicellView.visibility == View.VISIBLE) return
                        // Only the newly selected page's offset is reset; the other pages keep
                        // theirs.
                        mPeekHeight[position] = 0 // we reset to original position when we change page

                        // Animates from the child's current y to 0 over 300 ms. `offset` is added
                        // to each frame.
                        val valueAnimator = ValueAnimator.ofFloat(child.y, 0F)
                        valueAnimator.interpolator = FastOutSlowInInterpolator()
                        valueAnimator.addUpdateListener { animation ->
                            val animatedY = animation.animatedValue as Float

                            child.y = animatedY + offset
                        }
                        valueAnimator.duration = 300
                        valueAnimator.start()
                    }
                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }

        return isDependentView
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Only scroll once the search editor animation is nearly complete
        return if(behaviour != null) {
            // A `!!` read of a `var` that `layoutDependsOn` sets. It is non-null here because the
            // surrounding check just passed on the same thread.
            behaviour!!.mLastProgress >= 0.95f
        } else {
            true // no search editor animation attached
        }
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int,
                                dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        val isRecyclerView = target is RecyclerView
        if (isRecyclerView && recyclerView == null) {
            // Keeps the first RecyclerView seen; later targets do not replace it.
            recyclerView = target as? RecyclerView?
        }
        if (isRecyclerView && child.id == R.id.headerOverlay) {
            // The target's tag must be a page index. A missing or non-numeric tag throws
            // `NumberFormatException`.
            val position = target.tag.toString().toInt()
            // Example: child height 120, stored 0, `dyConsumed` 50 gives -50. Next 100 gives -150,
            // clamped to -120. Scrolling back by -200 gives 80, clamped to 0.
            mPeekHeight[position] = ensureRange(mPeekHeight[position] - dyConsumed, -child.height, 0)
            child.y = mPeekHeight[position].toFloat()
        }
    }

    private var offset = 0
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is BetterViewPager
    }

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Clamps `value` into the range `min` to `max`, assuming `min <= max`. For example
     * `ensureRange(5, -120, 0)` returns 0.
     */
    fun ensureRange(value: Int, min: Int, max: Int): Int {
        return Math.min(Math.max(value, min), max)
    }
}
