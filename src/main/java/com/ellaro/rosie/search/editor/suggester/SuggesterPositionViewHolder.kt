/*
 * Binds one suggested position into a RecyclerView row: the name cell gets styled text built by
 * PositionUtil, the icon is chosen from the position type, and the caller's listener is set on the
 * whole row. Views are looked up by id on each bind.
 */
package com.ellaro.rosie.search.editor.suggester

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.util.PositionUtil

class SuggesterPositionViewHolder(view: View, val type: SuggesterCellType) : RecyclerView.ViewHolder(view) {

    fun bind(positionDto: PositionDto, clickListener: View.OnClickListener) {
        val chosenPositionCellName = itemView.findViewById<TextView>(R.id.chosen_position_cell_name)
        val imageView = itemView.findViewById<ImageView>(R.id.img_location)
        chosenPositionCellName.text = PositionUtil.makePositionSpanNew(chosenPositionCellName.resources, positionDto)
        // The content description is the numeric position id, not readable text; for example, id
        // 1234 gives "1234".
        chosenPositionCellName.contentDescription = "${positionDto.positionId}"
        positionDto.type?.let {
            imageView.setImageResource(
                when (it) {
                    // Trams and stations share the train icon, bus and virtual bus stations the
                    // bus icon, and ports and ferry terminals the ferry icon. Any other non-null
                    // type gets the generic destination icon.
                    PositionType.airport -> R.drawable.ic_plane_deep_blue
                    PositionType.tramstation -> R.drawable.ic_train_deep_blue
                    PositionType.station -> R.drawable.ic_train_deep_blue
                    PositionType.busstation, PositionType.virtual_busstation -> R.drawable.ic_bus_deep_blue
                    PositionType.port, PositionType.ferry_terminal -> R.drawable.ic_ferry_deepblue
                    else -> R.drawable.ic_destination_deep_blue
                }
            )
        }
        itemView.setOnClickListener(clickListener)
    }

}
