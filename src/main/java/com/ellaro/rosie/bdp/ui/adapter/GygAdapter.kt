/*
 * Shows a fixed list of GYGItemUiModel entries in a RecyclerView with one view type. Each row gets
 * a GygViewHolder built by its create factory, and position maps straight to list index.
 */
package com.ellaro.rosie.bdp.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.bdp.ui.model.GYGItemUiModel

class GygAdapter(private val gygList: List<GYGItemUiModel>) : RecyclerView.Adapter<GygViewHolder>() {
    override fun getItemCount(): Int = gygList.size

    override fun onBindViewHolder(holder: GygViewHolder, position: Int) {
        holder.bind(gygList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GygViewHolder {
        return GygViewHolder.create(parent)
    }
}
