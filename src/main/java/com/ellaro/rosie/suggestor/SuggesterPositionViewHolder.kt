/*
 * Fills one suggestion row with a name, an icon and a click action that depend on whether a place
 * is known.
 */
package com.ellaro.rosie.suggestor

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.R
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.util.SpannableStringHelper
import com.ellaro.rosie.wsclient.model.dto.PositionDto

class SuggesterPositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(positionDto: PositionDto?, data: MutableLiveData<PositionDto>?, onGPSRequested: View.OnClickListener?, isCurrentLocation: Boolean, loading: View?) {
        // A null place means the current location is not yet known. The row shows a fixed
        // my-location label, and a tap asks for GPS through the given listener and reveals the
        // loading view; either step is skipped when its argument is null.
        if(positionDto == null){
            itemView.findViewById<TextView>(R.id.chosen_position_cell_name).setText(R.string.my_location_cell_my_location)
            itemView.findViewById<TextView>(R.id.chosen_position_cell_name).setTextColor(itemView.getResources().getColor(R.color.coral_palette_strong))
            itemView.findViewById<ImageView>(R.id.img_location).setImageResource(R.drawable.ic_geo)
            itemView.setOnClickListener {
                onGPSRequested?.onClick(itemView)
                loading?.visibility = View.VISIBLE
            }
        } else {
            // With a known place, a tap posts it into the shared selection LiveData instead of
            // asking for GPS, even on the current-location row.
            itemView.setOnClickListener(View.OnClickListener { data?.postValue(positionDto) })
            itemView.findViewById<TextView>(R.id.chosen_position_cell_name).setText(SpannableStringHelper.makePositionSpanNew(itemView.findViewById<TextView>(R.id.chosen_position_cell_name).resources, positionDto, false))
            // Airports get a plane icon, and stations and tram stations get a train icon. Any
            // other type gets the geo icon on the current-location row and the destination icon
            // elsewhere. With no type, the image view is left as it was.
            if (positionDto.getType() != null) {
                when (positionDto.getType()) {
                    PositionType.airport -> { itemView.findViewById<ImageView>(R.id.img_location).setImageResource(R.drawable.ic_plane_deep_blue) }
                    PositionType.tramstation,
                    PositionType.station -> { itemView.findViewById<ImageView>(R.id.img_location).setImageResource(R.drawable.ic_train_deep_blue) }
                    else -> itemView.findViewById<ImageView>(R.id.img_location).setImageResource(if (isCurrentLocation) R.drawable.ic_geo else R.drawable.ic_destination_deep_blue)
                }
            }
        }
    }

}
