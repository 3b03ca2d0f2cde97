/*
 * Forwards DiffUtil update events to SrpAdapter as notify calls. Insertions above the last fully
 * visible row become a full refresh instead of a ranged insert. A null adapter turns every
 * callback into a no-op.
 */
package com.ellaro.rosie.srp.adapter

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class SrpAdapterListUpdateCallback(private val adapter: SrpAdapter?) : ListUpdateCallback {
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter?.notifyItemRangeChanged(position, count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        // NO_POSITION is -1, so with no adapter or no fully visible row the test fails and a
        // ranged insert follows. For example, an insert at 2 while row 8 is the last fully visible
        // row refreshes everything, and an insert at 10 is ranged.
        val lastVisibleItemPos =
            adapter?.layoutManager?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION

        if (position < lastVisibleItemPos) {
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyItemRangeInserted(position, count)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(position, count)
    }
}
