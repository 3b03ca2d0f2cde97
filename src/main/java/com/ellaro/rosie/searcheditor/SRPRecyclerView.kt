/*
 * Blocks list scrolling until the search header has nearly collapsed. On attach it looks up the
 * app bar's ScrollSearchEditorAnimation behaviour. Each scroll and fling hook then checks its
 * mLastProgress, which is 0 with the header expanded and rises to 0.99 when collapsed. Below 0.95
 * the hook stops the scroll and skips the superclass. If the lookup fails, behaviour stays null
 * and every hook defers to RecyclerView.
 */
package com.ellaro.rosie.searcheditor

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.util.UIUtil
import com.google.android.material.appbar.AppBarLayout

class SRPRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var behaviour: ScrollSearchEditorAnimation? = null

    init {
        init()
    }

    fun init() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Walks 8 ancestors up through UIUtil.findNthParent and reads the behaviour of the
        // appBarLayout found there. A missing view, other layout params or another behaviour type
        // ends the chain in null. This runs again on each attach.
        behaviour = UIUtil.findNthParent(this, 8)
            ?.findViewById<AppBarLayout>(R.id.appBarLayout)
            ?.layoutParams
            ?.let { if (it is CoordinatorLayout.LayoutParams) it else null }
            ?.behavior
            ?.let { if (it is ScrollSearchEditorAnimation) it else null }
    }

    override fun isNestedScrollingEnabled(): Boolean {
        behaviour?.let {
            if(it.mLastProgress < 0.95f) {
                return false
            }
        }
        return super.isNestedScrollingEnabled()
    }

    /**
     * Same gate as the other hooks: at progress 0.5 the list stops and returns without delegating,
     * while at 0.96 the event reaches RecyclerView normally.
     */
    override fun onNestedPreScroll(target: View?, dx: Int, dy: Int, consumed: IntArray?) {
        behaviour?.let {
            if(it.mLastProgress < 0.95f) {
                stopScroll()
                return
            }
        }
        super.onNestedPreScroll(target, dx, dy, consumed)
    }

    override fun onNestedScroll(
        target: View?,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        behaviour?.let {
            if(it.mLastProgress < 0.95f) {
                stopScroll()
                return
            }
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        behaviour?.let {
            if(it.mLastProgress < 0.95f) {
                stopScroll()
                return
            }
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * Returning false tells the nested scrolling parent that the fling was not consumed.
     */
    override fun onNestedFling(target: View?, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        behaviour?.let {
            if(it.mLastProgress < 0.95f) {
                stopScroll()
                return false
            }
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View?, velocityX: Float, velocityY: Float): Boolean {
        behaviour?.let {
            if(it.mLastProgress < 0.95f) {
                stopScroll()
                return false
            }
        }
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        behaviour?.let {
            if(it.mLastProgress < 0.95f) {
                stopScroll()
                return
            }
        }
        super.onScrolled(dx, dy)
    }

    /**
     * Every gated hook comes through here, so a blocked scroll halts any fling and also requests
     * position (0, 0).
     */
    override fun stopScroll() {
        super.stopScroll()
        scrollTo(0, 0)
    }

}
