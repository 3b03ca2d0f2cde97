package com.ellaro.rosie.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told which row of a RecyclerView was clicked: its adapter position and its view.
 */
interface OnItemClickListener {
    fun onItemClicked(position: Int, view: View)
}

/**
 * Makes every row attached to this RecyclerView clickable, reporting clicks to the listener.
 */
fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener) {
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                onClickListener.onItemClicked(getChildAdapterPosition(view), view)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            view.setOnClickListener(null)
        }
    })
}
