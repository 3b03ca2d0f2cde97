package com.ellaro.rosie.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list of items of type T: it keeps its own copy of the items and binds the item
 * at each position to its BaseViewHolder. Subclasses create the holders.
 */
abstract class BaseRecyclerViewAdapter<T, VH : BaseViewHolder<T>>(items: List<T>) :
    RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = ArrayList(items)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    /**
     * Replaces the items; the caller redraws.
     */
    fun setItems(newItems: List<T>) {
        if (newItems === items) return
        items.clear()
        items.addAll(newItems)
    }

    fun addItems(newItems: List<T>) {
        items.addAll(newItems)
    }

    fun clearItems() {
        items.clear()
    }
}
