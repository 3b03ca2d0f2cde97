/*
 * Feeds a fixed list of categories to a RecyclerView, one row per category, with each row inflated
 * and filled by ProviderCategoryViewHolder.
 */
package com.ellaro.rosie.bdp.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.bdp.ui.model.CategoryUiModel

class ProviderCategoryAdapter(
    private val categories: List<CategoryUiModel>
): RecyclerView.Adapter<ProviderCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderCategoryViewHolder {
        return ProviderCategoryViewHolder.create(parent)
    }

    /**
     * The list is private and read-only here, so the count and positions always match the list
     * given at construction.
     */
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ProviderCategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }
}
