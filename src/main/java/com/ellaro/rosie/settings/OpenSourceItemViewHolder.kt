package com.ellaro.rosie.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.databinding.OpenSourceListItemBinding

/**
 * A row of the open-source licences list: the library's name and its licence.
 */
class OpenSourceItemViewHolder(private val binding: OpenSourceListItemBinding) :
    BaseViewHolder<OpenSourceViewModel>(binding.root) {

    override fun bind(itemType: OpenSourceViewModel) {
        binding.opensourceTitleTextview.text = itemType.title
        binding.opensourceLicenseTextview.text = itemType.license
    }

    companion object {
        fun create(parent: ViewGroup): OpenSourceItemViewHolder =
            OpenSourceItemViewHolder(OpenSourceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
