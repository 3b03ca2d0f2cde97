package com.ellaro.rosie.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Hears taps on the rows of a list.
 */
interface OnItemClickListener {
    fun onItemClicked(position: Int, view: View)
}

/**
 * Tells [listener] of every tap on a row of this list, with the row's adapter position.
 */
fun RecyclerView.addOnItemClickListener(listener: OnItemClickListener) {
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                val position = getChildViewHolder(view).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(position, view)
                }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            view.setOnClickListener(null)
        }
    })
}
