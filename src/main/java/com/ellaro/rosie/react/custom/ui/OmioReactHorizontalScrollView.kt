package com.ellaro.rosie.react.custom.ui

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.facebook.react.views.scroll.FpsListener
import com.facebook.react.views.scroll.ReactHorizontalScrollView
import java.util.LinkedList
import java.util.Queue

/**
 * [OmioReactHorizontalScrollView] is as same as [ReactHorizontalScrollView]
 * without processing touch event on react native view all the times.
 *
 * It is helpful to handle horizontal as well as vertical scroll of nested ScrollView
 * in react. It does not interrupt touch events by the time React Native view has
 * nested horizontal scroll view.
 */
class OmioReactHorizontalScrollView(context: Context, fpsListener: FpsListener?) :
    ReactHorizontalScrollView(context, fpsListener) {

    /**
     * Mirrors the scroll-enabled flag so this view and nested ones can read it when routing
     * touches.
     */
    var scrollEnabledInternal = true

    override fun setScrollEnabled(scrollEnabled: Boolean) {
        super.setScrollEnabled(scrollEnabled)
        this.scrollEnabledInternal = scrollEnabled
    }

    /**
     * This method usually checks its [android.view.ViewGroup.getChildCount] to find child
     * [android.view.View] that encloses [ev] raw X/Y coordinate.
     */
    private fun findTargetScrollViewForMotionEvent(ev: MotionEvent): HorizontalScrollView? {
        val queue: Queue<View> = LinkedList()
        queue.add(this)

        val rect = Rect()
        var targetScrollView: HorizontalScrollView? = null
        var target: View? = null

        while (queue.peek() != null) {
            val viewGroup = queue.poll()
            if (viewGroup !is ViewGroup) {
                continue
            }
            val count = viewGroup.childCount
            for (i in 0 until count) {
                target = viewGroup.getChildAt(i)
                // Global visible rect is compared with raw screen coordinates, so both are in
                // screen space.
                target.getGlobalVisibleRect(rect)

                if (rect.contains(
                        ev.rawX.toInt(),
                        ev.rawY.toInt()
                    )
                ) {

                    if (target is ViewGroup) queue.offer(target)

                    // Nested views of this class count only while scrolling is enabled; plain
                    // HorizontalScrollViews always count.
                    if (target !is OmioReactHorizontalScrollView || target.scrollEnabledInternal) {
                        if (target is HorizontalScrollView) {
                            targetScrollView = target
                        }
                    }
                }
            }
        }
        return targetScrollView
    }

    private fun hasNestedReactScrollView(ev: MotionEvent): Boolean {
        return findTargetScrollViewForMotionEvent(ev) != null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With scrolling disabled, touches are never intercepted and pass on to children.
        if (!scrollEnabledInternal) {
            return false
        } else if (ev.action == MotionEvent.ACTION_DOWN && hasNestedReactScrollView(ev)) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
