/*
 * Fills a trip preview card with the model's subtitle, title and travel-mode drawable. A tap on
 * the card passes the item, its position and isFavIconClicked false to the listener.
 */
package com.ellaro.rosie.ui.component.photostrip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.ui.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class PhotoStripPreviewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(position: Int,
                 item: PhotoStripPreviewModel,
                 itemClickListener: (item: PhotoStripPreviewModel, position: Int, isFavIconClicked: Boolean) -> Unit) {

        // The listener is set again on every bind, so a recycled view reports its current item and
        // position.
        view.setSafeOnClickListener {
            itemClickListener(item, position, false)
        }

        val imgTravelMode: ImageView = view.findViewById(R.id.imgTravelMode)
        val tvBookingDate: TextView = view.findViewById(R.id.tvBookingDate)
        val tvBookingDestination: TextView = view.findViewById(R.id.tvBookingDestination)

        tvBookingDate.text = item.subtitle
        tvBookingDestination.text = item.title
        imgTravelMode.setImageResource(item.travelModeDrawableResource)

    }

}
