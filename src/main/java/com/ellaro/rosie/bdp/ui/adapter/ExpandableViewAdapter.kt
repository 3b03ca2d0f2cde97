/*
 * Shows expandable items in a RecyclerView using one of two holders, chosen by the item's class.
 * getItemViewType maps a PassengerExpandableItem to PASSENGER_ITEM and any other item to
 * FARES_CLASSES_ITEM. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * checks the holder's class to pick the bind call. The adapter owns the list and changes it only
 * in refresh.
 */
package com.ellaro.rosie.bdp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.bdp.ui.adapter.viewholder.ExpandableViewHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.PassengerExpandableViewHolder
import com.ellaro.rosie.bdp.ui.model.ExpandableViewItem
import com.ellaro.rosie.bdp.ui.model.PassengerExpandableItem
import com.ellaro.rosie.lib.R

internal class ExpandableViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemsList = mutableListOf<ExpandableViewItem>()

    /**
     * A holder that is not a PassengerExpandableViewHolder is cast to ExpandableViewHolder, which
     * works because onCreateViewHolder only creates these two kinds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PassengerExpandableViewHolder) {
            // The flag is false only for the last position, so with 3 items, positions 0 and 1
            // show a divider and position 2 does not.
            holder.bind(itemsList[position], itemsList.size - 1 != position)
        } else {
            (holder as ExpandableViewHolder).bind(itemsList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PASSENGER_ITEM) {
            PassengerExpandableViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cmpn_cell_common_mutiple_text_gray, parent, false
                )
            )
        } else {
            ExpandableViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cmpn_classes_fares_view, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (itemsList[position]) {
            is PassengerExpandableItem -> PASSENGER_ITEM
            else -> FARES_CLASSES_ITEM
        }

    override fun getItemCount(): Int = itemsList.size

    /**
     * The elements of newList are copied into itemsList, so later changes to the caller's list
     * show only after another refresh. notifyDataSetChanged then rebinds every row.
     */
    fun refresh(newList: List<ExpandableViewItem>) {
        itemsList.clear()
        itemsList.addAll(newList)
        notifyDataSetChanged()
    }
}

private const val FARES_CLASSES_ITEM = 1

private const val PASSENGER_ITEM = 2
