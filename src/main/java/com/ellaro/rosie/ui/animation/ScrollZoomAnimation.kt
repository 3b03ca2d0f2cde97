/*
 * Lets the user pull down on a fully expanded AppBarLayout to zoom a tagged view and stretch the
 * bar, then animates both back once the nested scroll stops. Views are looked up by tag on the
 * first layout and cached, and initial records the bar's resting bottom and the target's height,
 * which scale and recovery both measure against. onNestedPreScroll sends touch scrolls at or past
 * the resting bottom to scale instead of the default behavior. updatePushView then keeps the
 * pinned views against the bar's bottom. The pull accumulated in mTotalDy is the state shared by
 * scale and recovery.
 */
package com.ellaro.rosie.ui.animation

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.max
import kotlin.math.min

class ScrollZoomAnimation(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    private var mTotalDy = 0f
    private var mLastScale = 0f
    private var mLastBottom = 0
    private var mParentHeight = 0
    private var mTargetViewHeight = 0

    private var mTargetView: View? = null
    private var mPushView: View? = null
    private var mPushParallelView: View? = null
    private var mScrollView: View? = null
    private var mFollowView: View? = null

    private val TAG: String = "overScroll"
    private val TAG_PUSH: String = "overScrollPush"
    private val TAG_PUSH_PARALLEL: String = "overScrollPushParallel"
    private val TAG_NESTED: String = "overScrollNested"
    private val TAG_FOLLOW: String = "overScrollFollow"
    private val TARGET_HEIGHT: Float = 2000f
    private val DURATION: Long = 200

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, abl, layoutDirection)
        // The lookup runs only while no view tagged overScroll has been found, so a missing target
        // means it is retried on every layout.
        if (mTargetView == null) {
            mTargetView = parent.findViewWithTag(TAG)
            mPushView = parent.findViewWithTag(TAG_PUSH)
            mPushParallelView =
                parent.findViewWithTag(TAG_PUSH_PARALLEL)
            mScrollView = parent.findViewWithTag(TAG_NESTED)
            mFollowView = parent.findViewWithTag(TAG_FOLLOW)
        }
        initial(abl)
        return handled
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // While the bar is stretched past its resting bottom, the fling is consumed so the content
        // does not fling during the zoom.
        return if (child.bottom > mParentHeight) {
            true
        } else super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    private fun isZooming(child: AppBarLayout) = child.bottom >= mParentHeight

    /**
     * todo: fling when zoomed up image
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Negative dy at or past the resting bottom pulls the zoom further, and positive dy while
        // still past it shrinks the zoom. Only touch scrolls qualify, so flings fall through to
        // the default behavior.
        if (mTargetView != null && ((dy < 0 && child.bottom >= mParentHeight) ||
            (dy > 0 && child.bottom > mParentHeight)) && type == ViewCompat.TYPE_TOUCH
        ) {
            scale(child, target, dy)
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
        // This runs after either branch but moves views only while the bar's bottom is at or past
        // the resting height.
        updatePushView(child)
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        type: Int
    ) {
        // The zoom is reset before the default stop handling runs.
        recovery(child)
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    private fun initial(abl: AppBarLayout) {
        // mTargetViewHeight starts at 0, so the first layout always records the resting values.
        if (mTargetViewHeight <= abl.bottom) {
            // This lets the scaled target draw outside the bar's bounds.
            abl.clipChildren = false
            mParentHeight = abl.bottom
            mTargetView?.let {
                mTargetViewHeight = it.height
            }
            updatePushView(abl)
        }
    }

    private fun scale(abl: AppBarLayout, target: View, dy: Int) {
        // The negated dy is accumulated so that pulling down grows the total, and the total is
        // capped at TARGET_HEIGHT.
        mTotalDy += -dy.toFloat()
        mTotalDy = min(mTotalDy, TARGET_HEIGHT)
        // For example, a total of 1000 gives a scale of 1.5. Scrolling back up can push the total
        // below zero, which the max call clamps to a scale of 1.
        val scale = 1 + mTotalDy / TARGET_HEIGHT
        mLastScale = max(1f, scale)
        mTargetView?.scaleX = mLastScale
        mTargetView?.scaleY = mLastScale
        // Pivoting at the top center makes the target grow downward and evenly to both sides.
        mTargetView?.pivotX = (mTargetView?.width?.toFloat() ?: 0f) / 2
        mTargetView?.pivotY = 0f
        // Extends the bar by half of the target's extra height. For example, a 600 px target at a
        // scale of 1.5 adds 600 / 2 × 0.5 = 150 px.
        mLastBottom = mParentHeight + (mTargetViewHeight / 2 * (mLastScale - 1)).toInt()
        // The bottom is set directly instead of through a layout pass, and a collapsing toolbar
        // child is given the same bottom.
        abl.bottom = mLastBottom
        (abl.children.firstOrNull() as? CollapsingToolbarLayout)?.bottom = abl.bottom
        // This keeps the tagged scroll view at its top while zooming.
        mScrollView?.scrollTo(0, 0)
    }

    /**
     * 更新需要联动的view
     */
    private fun updatePushView(abl: AppBarLayout) {
        if (isZooming(abl)) {
            mPushView?.let {
                // The push view's bottom edge is aligned with the bar's bottom. The parallel and
                // follow views are each placed directly above the push view.
                it.y = abl.bottom.toFloat() - it.height
                mPushParallelView?.let { pp ->
                    pp.y = it.y - pp.height
                }
                mFollowView?.let { f -> f.y = it.y - f.height }
            }
            mScrollView?.scrollTo(0, 0)
        }
    }

    private fun recovery(abl: AppBarLayout) {
        // The animation runs only when the net pull is positive. The total is reset at once, so
        // the next drag starts from zero.
        if (mTotalDy > 0) {
            mTotalDy = 0f
            val animator = ValueAnimator.ofFloat(mLastScale, 1.0f).setDuration(DURATION)
            animator.addUpdateListener {
                (it.animatedValue as Float).let { value ->
                    mTargetView?.scaleX = value
                    mTargetView?.scaleY = value
                    mLastScale = value
                    // The bottom is interpolated from the stretched value back to the resting one.
                    // For example, 800 to 600 at a fraction of 0.5 gives 700.
                    abl.bottom = (mLastBottom - (mLastBottom - mParentHeight) * it.animatedFraction).toInt()
                    (abl.children.firstOrNull() as? CollapsingToolbarLayout)?.bottom = abl.bottom
                    updatePushView(abl)
                }
            }
            animator.start()
        }
    }
}
