/*
 * Supplies a RecyclerView with cards from a fixed list, inflating one binding per holder and
 * passing each item, its position and onItemClick to RecommendationViewHolder.bind.
 */
package com.ellaro.rosie.ui.component.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.ui.databinding.ItemRecommendationBinding

/**
 * The recommendation cards; [onLastItemShown] runs whenever the last card is bound.
 */
class RecommendationsAdapter(
    private val items: List<RecommendationModel>,
    private val onItemClick: (model: RecommendationModel, position: Int) -> Unit,
    private val onLastItemShown: (() -> Unit)? = null
) : RecyclerView.Adapter<RecommendationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder =
        RecommendationViewHolder(ItemRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecommendationViewHolder, position: Int) {
        holder.bind(items[position], position, onItemClick)
        // The check runs on every bind, so scrolling back onto the final card fires
        // onLastItemShown again, and an empty list never fires it.
        if (position == items.size - 1) onLastItemShown?.invoke()
    }

    override fun getItemCount(): Int = items.size
}
