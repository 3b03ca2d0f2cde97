/*
 * Feeds the list of OpenSourceViewModel items to the shared base adapter. viewType is ignored, so
 * every row gets an OpenSourceItemViewHolder.
 */
package com.ellaro.rosie.settings.adapter

import android.view.ViewGroup
import com.ellaro.rosie.base.BaseRecyclerViewAdapter
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.settings.OpenSourceItemViewHolder
import com.ellaro.rosie.settings.OpenSourceViewModel

class OpenSourceAdapter(list: List<OpenSourceViewModel>) : BaseRecyclerViewAdapter<OpenSourceViewModel, BaseViewHolder<OpenSourceViewModel>>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OpenSourceViewModel> {
        return OpenSourceItemViewHolder.create(parent)
    }
}
