/*
 * View holder for the location row at the top of the departure list. It shows either the resolved
 * position or a fixed prompt, always with the geo icon and coral text.
 */
package com.ellaro.rosie.search.editor.suggester

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.editor.R

internal class SuggesterCurrentLocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(positionDto: PositionDto?, clickListener: View.OnClickListener) {
        itemView.run {
            val nameView = findViewById<TextView>(R.id.chosen_position_cell_name)

            val imageView = findViewById<ImageView>(R.id.img_location)


            // A null position shows the 'my location' prompt, and tapping it then starts a fetch
            // instead of selecting.
            if (positionDto != null) {
                nameView.text = positionDto.getDisplayNameWithCountry()
            } else {
                nameView.setText(R.string.my_location_cell_my_location)
            }
            nameView.tag = ""
            nameView.setTextColor(resources.getColor(R.color.coral_palette_strong))
            imageView.setImageResource(R.drawable.ic_geo)
            setOnClickListener(clickListener)
        }
    }
}
