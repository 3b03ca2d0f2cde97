/*
 * Renders an airport-transfer prompt row in the journey list. The companion create inflates the
 * from-airport segment layout. bind fills both station labels from the view object's to value and
 * reports the row as shown. It then routes taps on the yes and no actions to the shared
 * AirportTransferActionListener.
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

class FromAirportViewHolder(
    view: View,
    private val airportTransferActionListener: JourneyViewAdapter.AirportTransferActionListener
) : BaseViewHolder<JourneyViewObject>(view) {

    /**
     * Only AirportTransferViewObject instances are rendered; any other JourneyViewObject leaves
     * the views untouched, including text and listeners from a previously bound item.
     */
    override fun bind(viewObject: JourneyViewObject) {
        if (viewObject is AirportTransferViewObject) {
            // onShown runs on every bind, so a row that is scrolled away and rebound is reported
            // again.
            airportTransferActionListener.onShown(viewObject)
            // Both labels take viewObject.to; the departure label wraps it in the
            // airport_transfer_leg_bdp format, formatted with the device's default locale.
            containerView.findViewById<TextView>(R.id.departureStationName).text =
                String.format(
                    Locale.getDefault(),
                    itemView.context.getString(R.string.airport_transfer_leg_bdp),
                    viewObject.to
                )
            containerView.findViewById<TextView>(R.id.arrivalStationName).text = viewObject.to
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
         * attachToRoot is false because the RecyclerView attaches the row itself; parent only
         * supplies the layout params.
         */
        fun create(
            parent: ViewGroup,
            airportTransferActionListener: JourneyViewAdapter.AirportTransferActionListener
        ): FromAirportViewHolder {
            return FromAirportViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.cmpn_companion_from_airport_segment_layout,
                        parent,
                        false
                    ),
                airportTransferActionListener
            )
        }
    }
}
