/*
 * Turns touches on a RecyclerView into item tap and long-press callbacks, each given the touched
 * child view and its adapter position. Intercepted events go to a GestureDetector. A finished
 * single tap makes onInterceptTouchEvent report a click and consume the event, while a long press
 * is reported from the detector's own callback. Touches that miss every child, or aren't a
 * finished tap, pass on to the list.
 */
package com.ellaro.rosie.base

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * simple click listener for recycler view items
 *
 */
open class RecyclerItemClickListener(context: Context,
                                        private val recyclerView: RecyclerView,
                                        private val onItemClickListener: OnItemClickListener) : RecyclerView.OnItemTouchListener {

    /**
     * events from items
     */
    interface OnItemClickListener {

        fun onItemClick(view: View, position: Int)

        fun onLongItemClick(view: View, position: Int)
    }

    /**
     * gesture for touch events
     */
    private var gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Returning true here is what makes the detector call in onInterceptTouchEvent succeed
            // and fire onItemClick.
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // Uses the coordinates of the press event. If no child is under that point, no
            // long-click is sent.
            val child = this@RecyclerItemClickListener.recyclerView.findChildViewUnder(e.getX(), e.getY())
            child?.let {
                onItemClickListener.onLongItemClick(it,
                        this@RecyclerItemClickListener.recyclerView.getChildAdapterPosition(it))
            }
        }
    })

    /**
     * check gesture and handle events
     * @param view the view
     * @param e event
     */
    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.getX(), e.getY())
        // The && short-circuits, so the detector only sees events that land on a child. The
        // position may be RecyclerView.NO_POSITION (-1) if the child has no adapter position.
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            onItemClickListener.onItemClick(childView, view.getChildAdapterPosition(childView))
            return true
        }
        return false
    }

    /**
     * skip other methods
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
