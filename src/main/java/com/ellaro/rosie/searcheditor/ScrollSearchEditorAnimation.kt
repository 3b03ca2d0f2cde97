/*
 * Turns an AppBarLayout's collapse into a progress value from 0 (expanded) to 0.99 (collapsed).
 * That value drives a MotionLayout, the date text colour, and which of the close and share buttons
 * is clickable. The first layout that finds the view tagged "overScroll" looks up the other views
 * and records the bar's expanded bottom. During a nested scroll the base behaviour moves the bar
 * first, then motion derives progress from its new bottom. When the scroll stops, recovery
 * animates to fully collapsed or expanded, and the public mLastProgress is what the list reads to
 * gate its scrolling.
 */
package com.ellaro.rosie.searcheditor

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.util.UIUtil
import com.google.android.material.appbar.AppBarLayout

class ScrollSearchEditorAnimation(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {
    private var mMotionView: MotionLayout? = null
    private var mTargetView: View? = null
    private var mFromTextView: TextView? = null
    private var mToTextView: TextView? = null
    private var mDateTextView: TextView? = null
    private var mSearchButton: View? = null
    private var mCloseButton: View? = null
    private var mShareButton: View? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Bar bottom at the first successful lookup, used as the fully expanded reference; it is not
     * refreshed later.
     */
    private var mParentHeight: Int = 0
    var mLastProgress: Float = 0f
    /**
     * Action bar height in pixels, the bar bottom at which progress reaches fully collapsed.
     */
    private val TARGET_HEIGHT = UIUtil.getActionBarHeight(context).toFloat()
    private val TAG = "overScroll"
    private val TAG_PUSH = "overScrollPush"
    private val TAG_PUSH_PARALLEL = "overScrollPushParallel"
    private val TAG_NESTED = "overScrollNested"
    private val TAG_FOLLOW = "overScrollFollow"
    private var isEnabled = true
    private var mPushView: View? = null
    private var mPushParallelView: View? = null
    private var mScrollView: View? = null
    private var mFollowView: View? = null
    private var onClose: (()->Unit)? = null


    init {
        // With dragging refused, touching the bar itself cannot move it; only nested scrolls from
        // the content do.
        this.setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }

    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        val onLayoutChild = super.onLayoutChild(parent, abl, layoutDirection)
        // The lookup is keyed on the tagged target. If no view carries that tag, it repeats every
        // layout, initial never runs and onNestedPreScroll stays inert.
        if (mTargetView == null) {
            mTargetView = parent.findViewWithTag(TAG)
            mMotionView = parent.findViewById<MotionLayout>(R.id.search_motion)
            mFromTextView = parent.findViewById(R.id.fromLocationTrailText)
            mToTextView = parent.findViewById(R.id.toLocationTrailText)
            mCloseButton = parent.findViewById(R.id.close_button)
            mShareButton = parent.findViewById(R.id.share_button)
            mRecyclerView = parent.findViewById(R.id.srpRecyclerView)
            mDateTextView = parent.findViewById(R.id.dateOutboundShadowText)
            mPushView = parent.findViewWithTag(TAG_PUSH)
            mPushParallelView = parent.findViewWithTag(TAG_PUSH_PARALLEL)
            mScrollView = parent.findViewWithTag(TAG_NESTED)
            mFollowView = parent.findViewWithTag(TAG_FOLLOW)
            mSearchButton = parent.findViewById(R.id.searchButton)
            mTargetView?.also {
                initial(abl)
            }
        }
        return onLayoutChild
    }


    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (mTargetView != null && isEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
            // Touch scrolls animate unless moving past the expanded bottom; flings only animate upwards
            if (((dy >= 0 || child.bottom < mParentHeight) && (dy <= 0 || child.bottom <= mParentHeight)) && type == 0
                ||
                type != 0 && dy > 0) {
                motion(child, target, dy)
            }
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Touch scrolls (type 0) always reach the base. During a fling they do so only when the
        // list consumed positive dy, so a fling stopping at the list's top does not pull the bar
        // open.
        if (type == 0 || dyConsumed > 0) {
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed
            )
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        if (isEnabled) {
            recovery(child)
        }
    }

    fun recovery(child: AppBarLayout, progress: Float) {
        val animator: ValueAnimator
        // Snaps at the halfway mark: 0.6 collapses the bar and animates progress to 0.99, while
        // 0.3 expands it and animates to 0. Each runs over 200 ms alongside the bar's own
        // animation.
        if (progress >= 0.5) {
            child.setExpanded(false, true)
            animator = ValueAnimator.ofFloat(mLastProgress, 0.99f).setDuration(200)
        } else {
            child.setExpanded(true, true)
            animator = ValueAnimator.ofFloat(mLastProgress, 0f).setDuration(200)
        }

        // Each frame passes 1 minus the value as scale, and applyScaleToView turns it back, so
        // progress follows the animated value; 0.99 becomes scale 0.01 and then progress 0.99
        // again.
        animator.addUpdateListener { animation: ValueAnimator ->
            applyScaleToView(1 - (animation.getAnimatedValue() as Float).also { mLastProgress = it })
        }
        animator.start()
    }

    fun recovery(child: AppBarLayout) {
        recovery(child, mLastProgress)
    }

    fun initial(abl: AppBarLayout) {
        abl.clipChildren = false
        mParentHeight = abl.bottom
        mTargetView!!.height
    }

    fun motion(abl: AppBarLayout, target: View, dy: Int) {
        // Example: expanded bottom 300, TARGET_HEIGHT 100 and current bottom 200 give 100 / 200 =
        // 0.5, so scale 0.5 and progress 0.5.
        val shownHeight = (abl.bottom.toFloat() - TARGET_HEIGHT).coerceAtLeast(0f)
        val collapsibleHeight = (mParentHeight - TARGET_HEIGHT).coerceAtLeast(0f)
        val progress: Float = shownHeight / collapsibleHeight

        applyScaleToView(progress.coerceIn(0f, 1f))

    }

    fun applyScaleToView(scale: Float) {
        // Scale 1 gives progress 0; scale 0 would give 1, but the cap holds it at 0.99.
        mLastProgress = (1.0f - scale).coerceIn(0f, 0.99f)
        mMotionView?.progress = mLastProgress

        // Blends the date colour from (161, 169, 195) at scale 0 to (255, 255, 255), white, at
        // scale 1.
        val r = (161 + 94*scale).toInt()
        val g = (169 + 86*scale).toInt()
        val b = (195 +60*scale).toInt()

        mDateTextView?.setTextColor(Color.rgb( r, g, b))

        // Between 0.2 and 0.8 neither branch runs, so the buttons keep whatever clickability they
        // had last.
        if(mLastProgress >= 0.8f) {
            mCloseButton?.isClickable = false
            mShareButton?.isClickable = true
        } else if(mLastProgress <= 0.2f) {
            mCloseButton?.isClickable = true
            mShareButton?.isClickable = false
        }
        // Fires on every update that lands strictly between 0.95 and 0.99. It can therefore run
        // several times in one motion, and never at the 0.99 cap itself.
        if(mLastProgress > 0.95f && mLastProgress <0.99f) {
            onClose?.invoke()
        }

    }


    fun isExpanded(): Boolean {
        return mLastProgress < 0.5
    }

    fun setOnCloseListener(function: () -> Unit) {
        onClose = function
    }

}
