/*
 * Binds one recommendation card: its title, an optional price, a background image loaded with
 * Glide, and a click that reports the card and its position to the caller.
 */
package com.ellaro.rosie.ui.component.recommendations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellaro.rosie.ui.databinding.ItemRecommendationBinding
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class RecommendationViewHolder(private val binding: ItemRecommendationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: RecommendationModel,
        position: Int,
        callback: (model: RecommendationModel, position: Int) -> Unit
    ) {
        with(binding) {
            destinationText.text = model.title
            // An empty price hides both the value and its label with GONE, so neither takes up
            // space.
            if (model.price.isNotEmpty()) {
                price.text = model.price
                price.visibility = View.VISIBLE
                priceLabel.visibility = View.VISIBLE
            } else {
                price.visibility = View.GONE
                priceLabel.visibility = View.GONE
            }

            // Glide shows fallbackImage when loading backgroundURL fails, including when the URL
            // is null.
            Glide.with(root.context)
                .load(model.backgroundURL)
                .error(model.fallbackImage)
                .into(destinationImageView)
        }

        // The listener is set again on each bind, so a recycled card reports its current model and
        // position.
        binding.root.setSafeOnClickListener {
            callback.invoke(model, position)
        }
    }
}
