/*
 * Feeds a fixed list of providers to a RecyclerView; each row comes from ProviderViewHolder, which
 * builds a nested list of that provider's categories.
 */
package com.ellaro.rosie.bdp.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.bdp.ui.model.ProviderInfoUiModel

class ProviderInfoAdapter(
    private val providerList: List<ProviderInfoUiModel>
): RecyclerView.Adapter<ProviderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder {
        return ProviderViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return providerList.size
    }

    /**
     * Each provider is bound at its own position, so rows follow the list's order.
     */
    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        holder.bind(providerList[position])
    }

}
