/*
 * Lays out a scrolling view below the app bar and lets it decline nested scrolls while the header
 * is far from collapsed. Dependencies are widened to any RecyclerView, and layout caches the
 * coordinator and a nested search view. The touch and pre-scroll hooks pass straight through to
 * AppBarLayout.ScrollingViewBehavior.
 */
package com.ellaro.rosie.searcheditor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.lib.R
import com.google.android.material.appbar.AppBarLayout

class SRPRecyclerViewBehaviour(context: Context, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Besides the base check, a RecyclerView on either side counts as a dependency. When the
        // child is itself a RecyclerView, this returns true for every sibling, so the coordinator
        // lays the child out after them and notifies it when they change.
        return super.layoutDependsOn(parent, child, dependency) || child is RecyclerView || dependency is RecyclerView
    }
    private var mNestedView: View? = null
    private var parent: CoordinatorLayout? = null
    private var behaviour: ScrollSearchEditorAnimation? = null

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {
        // The base layout runs first, so the child is already offset under the app bar; its result
        // is returned unchanged.
        val onLayoutChild = super.onLayoutChild(parent, child, layoutDirection)
        this.mNestedView = parent.findViewById(R.id.nestedSearchView)
        this.parent = parent
        return onLayoutChild
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // behaviour is never assigned here, so the check is skipped while it is null;
        // the 0.9 threshold is lower than the 0.95 used by the list view.
        val lastProgress = behaviour?.mLastProgress
        // Returning false keeps this behaviour out of the whole gesture's nested scroll: progress
        // 0.85 is refused, while 0.92 goes on to the base class.
        if(lastProgress != null && lastProgress < 0.9f) {
            return false
        }
        return super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(
            coordinatorLayout,
            child,
            target,
            dx,
            dy,
            consumed,
            type
        )
    }

}
