/*
 * Fills a saved-location row through its view binding with an icon, an optional label and the
 * position's display name with country. Only the HOME_CITY type gets a label, read from a string
 * resource. For any other type the label is null and its text view is hidden. Tapping the row
 * passes the model's position to the caller's callback.
 */
package com.ellaro.rosie.search.editor.suggester

import android.content.res.Resources

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.editor.databinding.SavedLocationCellBinding
import com.ellaro.rosie.search.editor.model.HOME_CITY
import com.ellaro.rosie.search.editor.model.SavedLocationModel
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class SuggesterSavedLocationViewHolder(private val binding: SavedLocationCellBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: SavedLocationModel,
        onclick: (item: PositionDto) -> Unit
    ) {
        binding.iconImageView.setImageResource(getIconImageResource(model))

        val resources = binding.root.resources
        val label = getLabel(model, resources)

        // Visibility follows the label, so a null or blank label hides the view even though its
        // text is still assigned.
        binding.labelTextView.isVisible = !label.isNullOrBlank()
        binding.labelTextView.text = label
        // Both text views are tagged with the position id as a string; for example, id 42 gives
        // the tag "42".
        binding.labelTextView.tag = model.position.positionId.toString()
        binding.positionTextView.text = model.position.getDisplayNameWithCountry()
        binding.positionTextView.tag = model.position.positionId.toString()

        binding.root.setSafeOnClickListener {
            onclick(model.position)
        }
    }

    private fun getIconImageResource(model: SavedLocationModel): Int {
        return if (model.type == HOME_CITY) {
            R.drawable.ic_home_city
        } else {
            R.drawable.ic_home_city
        }
    }

    private fun getLabel(model: SavedLocationModel, resources: Resources): String? {
        return if (model.type == HOME_CITY) {
            resources.getString(R.string.suggester_saved_locations_home)
        } else {
            null
        }
    }
}
