package com.ellaro.rosie.srp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.R

/**
 * Placeholder rows a results tab shows while its first results load.
 */
class SrpShimmerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.srp_shimmer_cell, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemCount(): Int = PLACEHOLDER_ROWS

    companion object {
        private const val PLACEHOLDER_ROWS = 6
    }
}
