/*
 * Shows CheckableItem rows, creating each holder from R.layout.checkable_cell via viewOf on the
 * parent and wrapping the result in a CheckableViewHolder.
 */
package com.ellaro.rosie.adapter.recyclerview

import android.view.ViewGroup
import com.ellaro.rosie.base.BaseRecyclerViewAdapter
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extension.viewOf

/**
 * Generic class for selection item adapter
 */
class SelectionAdapter(items: List<CheckableItem>) : BaseRecyclerViewAdapter<CheckableItem, CheckableViewHolder>(items) {

    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CheckableViewHolder(parent.viewOf(R.layout.checkable_cell))
}
