/*
 * Renders the mirror of the from-airport transfer prompt. The departure label shows the plain from
 * value, and the arrival label shows to wrapped in the airport_transfer_leg_bdp format. Each bind
 * reports the row through onShown and rewires the yes and no actions to the shared
 * AirportTransferActionListener. The companion create inflates the to-airport segment layout.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.bdp.ui.adapter.JourneyViewAdapter
import com.ellaro.rosie.companion.model.AirportTransferViewObject
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import java.util.Locale

class ToAirportViewHolder(
    view: View,
    private val airportTransferActionListener: JourneyViewAdapter.AirportTransferActionListener
) : BaseViewHolder<JourneyViewObject>(view) {

    override fun bind(viewObject: JourneyViewObject) {
        // Any JourneyViewObject that is not an AirportTransferViewObject is skipped, leaving the
        // previously bound text and listeners in place.
        if (viewObject is AirportTransferViewObject) {
            // Called on every bind, so a rebound row is reported as shown again.
            airportTransferActionListener.onShown(viewObject)
            containerView.findViewById<TextView>(R.id.departureStationName).text = viewObject.from
            // The format string takes viewObject.to as its single argument and uses the device's
            // default locale.
            containerView.findViewById<TextView>(R.id.arrivalStationName).text =
                String.format(
                    Locale.getDefault(),
                    itemView.context.getString(R.string.airport_transfer_leg_bdp),
                    viewObject.to
                )
            containerView.findViewById<TextView>(R.id.actionYes)
                .setSafeOnClickListener {
                    airportTransferActionListener.onPositiveButtonClick(viewObject)
                }
            containerView.findViewById<FrameLayout>(R.id.actionNo)
                .setSafeOnClickListener {
                    airportTransferActionListener.onNegativeButtonClick(viewObject)
                }
        }
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false; the RecyclerView adds it to parent itself.
         */
        fun create(
            parent: ViewGroup,
            airportTransferActionListener: JourneyViewAdapter.AirportTransferActionListener
        ): ToAirportViewHolder {
            return ToAirportViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.cmpn_companion_to_airport_segment_layout,
                        parent,
                        false
                    ),
                airportTransferActionListener
            )
        }
    }
}
