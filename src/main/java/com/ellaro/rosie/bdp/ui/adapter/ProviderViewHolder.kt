/*
 * Shows one provider as a header with a title and a logo, above a nested list of its categories.
 * bind puts the provider name into a title string resource and starts a logo load whose callback
 * shows or hides the header image. It then gives the inner RecyclerView a new linear layout
 * manager and a ProviderCategoryAdapter over the provider's categories.
 */
package com.ellaro.rosie.bdp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.bdp.ui.model.ProviderInfoUiModel
import com.ellaro.rosie.customview.extensions.LoadLogoCallback
import com.ellaro.rosie.customview.extensions.loadLogoByUrl
import com.ellaro.rosie.lib.R

class ProviderViewHolder(
    view: View
) : BaseViewHolder<ProviderInfoUiModel>(view) {

    companion object {
        fun create(parent: ViewGroup): ProviderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cmpn_item_provider, parent, false)

            return ProviderViewHolder(view)
        }
    }

    override fun bind(providerModel: ProviderInfoUiModel) {
        val providerHeaderView = containerView.findViewById<View>(R.id.providerHeaderView)
        val headerTitleTextView = providerHeaderView.findViewById<TextView>(R.id.headerTitleTextView)
        // The provider name is passed as the format argument to the title resource.
        headerTitleTextView.text = String.format(itemView.context.getString(R.string.bdp_provider_restrictions_title), providerModel.name)

        val providerHeaderView2 = containerView.findViewById<View>(R.id.providerHeaderView)
        val headerImageView = providerHeaderView2.findViewById<ImageView>(R.id.headerImage)

        // The callback looks the views up again from containerView when it runs. On failure, GONE
        // takes the image out of the layout, so the header keeps no empty space for it.
        headerImageView.loadLogoByUrl(providerModel.logoUrl, object : LoadLogoCallback {
            override fun onSuccess() {
                val providerHeaderView = containerView.findViewById<View>(R.id.providerHeaderView)
                val headerImageView = providerHeaderView.findViewById<ImageView>(R.id.headerImage)
                headerImageView.visibility = View.VISIBLE
            }

            override fun onFailed() {
                val providerHeaderView = containerView.findViewById<View>(R.id.providerHeaderView)
                val headerImageView = providerHeaderView.findViewById<ImageView>(R.id.headerImage)
                headerImageView.visibility = View.GONE
            }
        })

        // A new adapter on every bind replaces whatever categories the row showed before.
        containerView.findViewById<RecyclerView>(R.id.providerInfoList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ProviderCategoryAdapter(providerModel.categories)
        }
    }
}
