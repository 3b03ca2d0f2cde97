/*
 * AppBarLayout behavior that enlarges a tagged header view when the user keeps pulling down on a
 * fully expanded bar, and springs back when the nested scroll stops. onLayoutChild finds the
 * tagged views and records the bar's bottom as the resting height. onNestedPreScroll then sends
 * touch scrolls either to the zoom or to the default behavior. scale and recovery both move the
 * bar's bottom edge. updatePushView keeps the push and follow views stacked on that edge and holds
 * the nested scroll view at the top.
 */
package com.ellaro.rosie.home

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

class ScrollZoomAnimation(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

  private val TAG: String = "overScroll"
  private val TAG_PUSH: String = "overScrollPush"
  private val TAG_NESTED: String = "overScrollNested"
  private val TAG_FOLLOW: String = "overScrollFollow"
  /**
   * This is the pull distance in pixels at which the scale reaches its cap of 2.
   */
  private val TARGET_HEIGHT: Float = 2000f
  private val DURATION: Long = 200

  /**
   * Accumulated downward pull, capped at TARGET_HEIGHT and reset to zero by recovery.
   */
  private var mTotalDy: Float = 0.toFloat()
  private var mLastScale: Float = 0.toFloat()
  private var mLastBottom: Int = 0
  /**
   * The bar's bottom at the first layout that found the target view, used as the zoom threshold.
   */
  private var mParentHeight: Int = 0
  private var mTargetViewHeight: Int = 0

  private var mTargetView: View? = null
  private var mFollowView: View? = null
  private var mPushView: View? = null
  private var mScrollView: View? = null

  override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
    val handleLayout = super.onLayoutChild(parent, abl, layoutDirection)
    // The tag lookup repeats on every layout until a view tagged for the target is found. Until
    // then, zooming stays disabled.
    if (mTargetView == null) {
      mTargetView = parent.findViewWithTag(TAG)
      mPushView = parent.findViewWithTag(TAG_PUSH)
      mScrollView = parent.findViewWithTag(TAG_NESTED)
      mFollowView = parent.findViewWithTag(TAG_FOLLOW)
      if (mTargetView != null) {
        initial(abl)
      }
    }
    return handleLayout
  }


  override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout,
                                target: View, velocityX: Float, velocityY: Float): Boolean {
    // While the bar extends past its resting height, the fling is consumed so the default behavior
    // does not act on it.
    return if (mTargetView != null && child.bottom > mParentHeight) {
      // Consume the fling while the header is zoomed
      true
    } else super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)

  }

  private fun isZooming(layout: AppBarLayout): Boolean {
    return layout.bottom >= mParentHeight
  }

  override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
                                 dx: Int, dy: Int, consumed: IntArray, type: Int) {
    // A negative dy is a downward pull, which starts zooming at the resting height. An upward drag
    // zooms back only while the bar is still enlarged, and non-touch scrolls always go to the
    // default behavior.
    if (mTargetView != null
        && (dy < 0 && child.bottom >= mParentHeight || dy > 0 && child.bottom > mParentHeight) // pull to zoom
        && type == ViewCompat.TYPE_TOUCH) { // only for direct touch scrolling
      scale(child, target, dy)
    } else {
      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }
    // This runs after either branch, so the push and follow views track the bottom edge in both
    // cases.
    updatePushView(child)
  }


  override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout,
                                  target: View, type: Int) {
    // Recovery starts before the default stop handling.
    recovery(child)
    super.onStopNestedScroll(coordinatorLayout, child, target, type)
  }

  private fun initial(layout: AppBarLayout) {
    layout.clipChildren = false
    mParentHeight = layout.bottom
    mTargetViewHeight = mTargetView!!.height
    updatePushView(layout)
  }

  private fun scale(layout: AppBarLayout, view: View, dy: Int) {
    // Because dy is negative when pulling down, subtracting it grows the total. For example, a
    // total of 500 gives a scale of 500/2000 + 1 = 1.25, and the max keeps the scale at least 1.
    mTotalDy += -dy
    mTotalDy = Math.min(mTotalDy, TARGET_HEIGHT)

    // zoom in
    mLastScale = Math.max(1f, mTotalDy / TARGET_HEIGHT + 1)
    mTargetView?.scaleX = mLastScale
    mTargetView?.scaleY = mLastScale

    // top-right scale pivot
    mTargetView?.pivotX = if (mTargetView != null) mTargetView!!.width.toFloat() else 0f
    mTargetView?.pivotY = 0f

    // enlarge layout height
    mLastBottom = mParentHeight + (mTargetViewHeight / 2 * (mLastScale - 1)).toInt()
    layout.bottom = mLastBottom

    // avoid scroll view
    mScrollView?.scrollTo(0, 0)

  }

  private fun updatePushView(layout: AppBarLayout) {
    if (isZooming(layout)) {
      mPushView?.let {
        // The push view's bottom is aligned with the bar's bottom, and the follow view sits
        // directly above the push view.
        it.y = (layout.bottom - it.height).toFloat()
        mFollowView?.let {
          it.y = mPushView!!.y - it.height

        }
      }
      mScrollView?.let {
        it.scrollTo(0, 0)
      }
    }
  }

  private fun recovery(layout: AppBarLayout) {
    // Only an accumulated downward pull triggers the animation. The total is reset first, so a new
    // pull starts from zero.
    if (mTotalDy > 0) {
      mTotalDy = 0f
      val animator = ValueAnimator.ofFloat(mLastScale, 1f).setDuration(DURATION)
      animator.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        mTargetView?.scaleX = value
        mTargetView?.scaleY = value
        mLastScale = value

        // The bottom moves linearly from the last zoomed bottom back to the resting height as the
        // animated fraction goes from 0 to 1.
        layout.bottom = (mLastBottom - (mLastBottom - mParentHeight) * animation.animatedFraction).toInt()
        updatePushView(layout)
      }
      animator.start()
    }
  }
}
