/*
 * Binds one disclaimer banner row in the search results list, choosing background, text colour,
 * icon, info icon and click action from the concrete Disclaimer subtype. bind first clears the
 * title and click listener, because a recycled row may still carry them from an earlier
 * disclaimer, and then lets exactly one branch style the row. Nearby-location disclaimers are the
 * only kind with a title: getNearbyTitleAndMessage picks it from the transport mode and the
 * departure or arrival flags. It then calls getNearbyDisclaimerMessage for the bulleted distance
 * list that becomes the message.
 */
package com.ellaro.rosie.srp.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.srp.Disclaimer
import com.ellaro.rosie.srp.DiscountCardDisclaimer
import com.ellaro.rosie.srp.FerryVehicleDisclaimer
import com.ellaro.rosie.srp.LiveUpdatesDisclaimer
import com.ellaro.rosie.srp.MobileTicketDisclaimer
import com.ellaro.rosie.srp.NearByLocationsDisclaimer
import com.ellaro.rosie.srp.NearbyLocationsModel
import com.ellaro.rosie.srp.SrpListeners
import com.ellaro.rosie.srp.StrikeDisclaimer
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.wsclient.model.dto.v5.Stations

import kotlin.math.roundToInt

/**
 * srpListeners may be null, and then the live-update and mobile-ticket rows still take clicks but
 * nothing happens.
 */
class SrpDisclaimerHeaderViewHolder(itemView: View, val srpListeners: SrpListeners?) :
    BaseViewHolder<Disclaimer>(itemView) {

    override fun bind(disclaimer: Disclaimer) {

        // Only the nearby branch makes the title visible again, and only the live-update,
        // mobile-ticket and linked strike branches set a listener, so both are reset here before a
        // recycled row is restyled.
        containerView.findViewById<TextView>(R.id.textTitle).visibility = View.GONE
        itemView.setOnClickListener(null)
        // A Disclaimer that matches none of these branches gets only the reset above, so its
        // background, message and icons stay as the view last had them.
        when (disclaimer) {
            is LiveUpdatesDisclaimer -> {
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.disclaimer_green_bg)
                containerView.findViewById<TextView>(R.id.textMessage).text =
                    itemView.context.getString(R.string.srp_disclaimer_live_update_banner)
                containerView.findViewById<TextView>(R.id.textMessage).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.green_palette_disclaimer)
                )
                containerView.findViewById<ImageView>(R.id.imvIcon)
                    .setImageResource(R.drawable.ic_live_update_green)
                // Each branch sets the info icon's visibility itself, since the reset above does
                // not cover it; the icon is shown only on the two green banners that forward
                // clicks to srpListeners.
                containerView.findViewById<ImageView>(R.id.imvInfo).visibility =
                    View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imvInfo)
                    .setImageResource(R.drawable.ic_info_green)

                // The live-update row opens nothing itself; the click is passed to the listener,
                // which decides what to show.
                itemView.setSafeOnClickListener {
                    srpListeners?.onLiveUpdateHeaderClicked()
                }
            }
            is MobileTicketDisclaimer -> {
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.disclaimer_green_bg)
                containerView.findViewById<TextView>(R.id.textMessage).text =
                    itemView.context.getString(R.string.SRP_disclaimer_mobile_communication_banner_text)
                containerView.findViewById<TextView>(R.id.textMessage).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.green_palette_disclaimer)
                )
                containerView.findViewById<ImageView>(R.id.imvIcon)
                    .setImageResource(R.drawable.ic_qr_code_gold)
                containerView.findViewById<ImageView>(R.id.imvInfo).visibility =
                    View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imvInfo)
                    .setImageResource(R.drawable.ic_info_green)
                itemView.setSafeOnClickListener {
                    srpListeners?.onMobileTicketHeaderClicked()
                }
            }
            is DiscountCardDisclaimer -> {
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.disclaimer_green_bg)
                // The discount-card text comes from the disclaimer rather than a string resource,
                // and this row gets no click action.
                containerView.findViewById<TextView>(R.id.textMessage).text = disclaimer.message
                containerView.findViewById<TextView>(R.id.textMessage).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.green_palette_disclaimer)
                )
                containerView.findViewById<ImageView>(R.id.imvIcon)
                    .setImageResource(R.drawable.ic_discount_card_sea_green)
                containerView.findViewById<ImageView>(R.id.imvInfo).visibility =
                    View.GONE
            }
            is FerryVehicleDisclaimer -> {
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.disclaimer_green_bg)
                containerView.findViewById<TextView>(R.id.textMessage).text =
                    itemView.context.getString(R.string.srp_disclaimer_ferry_vehicle)
                containerView.findViewById<TextView>(R.id.textMessage).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.green_palette_disclaimer)
                )
                containerView.findViewById<ImageView>(R.id.imvIcon)
                    .setImageResource(R.drawable.ic_car_ferry_srp_green)
                containerView.findViewById<ImageView>(R.id.imvInfo).visibility =
                    View.GONE
            }
            is StrikeDisclaimer -> {
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.disclaimer_orange_bg)
                // A strike without its own message falls back to the generic strike title string.
                containerView.findViewById<TextView>(R.id.textMessage).text = disclaimer.message
                    ?: itemView.context.getString(R.string.SRP_disclaimer_strike_title)
                containerView.findViewById<TextView>(R.id.textMessage).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.orange_palette_disclaimer)
                )
                containerView.findViewById<ImageView>(R.id.imvIcon)
                    .setImageResource(R.drawable.ic_exclamation_orange)
                containerView.findViewById<ImageView>(R.id.imvInfo).visibility =
                    View.GONE
                // The row is clickable only when a non-empty link exists; otherwise it keeps the
                // null listener set at the top of bind.
                if (!disclaimer.linkHref.isNullOrEmpty()) {
                    itemView.setSafeOnClickListener {
                        IntentHelper.openURLInChromeCustomTab(itemView.context, disclaimer.linkHref)
                    }
                }
            }
            is NearByLocationsDisclaimer -> {
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.disclaimer_orange_bg)
                containerView.findViewById<TextView>(R.id.textMessage).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.orange_palette_disclaimer)
                )
                containerView.findViewById<ImageView>(R.id.imvIcon)
                    .setImageResource(R.drawable.ic_exclamation_orange)
                containerView.findViewById<ImageView>(R.id.imvInfo).visibility =
                    View.GONE


                // The title and message are set here together, because both are built from the
                // same NearbyLocationsModel.
                val nearByTitleAndMsg = getNearbyTitleAndMessage(disclaimer.nearbyLocationsModel)
                containerView.findViewById<TextView>(R.id.textTitle).text = nearByTitleAndMsg.first
                containerView.findViewById<TextView>(R.id.textMessage).text =
                    nearByTitleAndMsg.second

                // The title is empty when neither nearby flag is set or the mode is not bus,
                // train, flight or ferry, and it is hidden then so it takes no space.
                if (containerView.findViewById<TextView>(R.id.textTitle).text.isNullOrEmpty()) {
                    containerView.findViewById<TextView>(R.id.textTitle).visibility =
                        View.GONE
                } else {
                    containerView.findViewById<TextView>(R.id.textTitle).visibility =
                        View.VISIBLE
                }

            }
        }

    }

    /**
     * Returns the banner title as first and the bulleted distance list as second; the title is an
     * empty string when no case applies.
     */
    fun getNearbyTitleAndMessage(nearbyLocationsModel: NearbyLocationsModel): Pair<String, String> {
        var title = ""

        // A null unitSystem becomes an empty unit, so distances are then printed as bare numbers
        // such as "(4)".
        val disclaimerMsg = getNearbyDisclaimerMessage(
            nearbyLocationsModel.nearByDistances,
            nearbyLocationsModel.unitSystem ?: ""
        )

        val context = itemView.context
        val resources = context.resources

        // Bus, train and ferry share one title format filled with the plural mode name, the "from"
        // word and the departure city, while flight uses a fixed title that names no city.
        if (nearbyLocationsModel.isNearbyDeparture) {

            title = when (nearbyLocationsModel.mode) {
                TransportMode.bus -> resources.getString(
                    R.string.srp_carleg_disclaimer_bus_train_title,
                    resources.getString(R.string.Buses),
                    resources.getString(R.string.srp_carleg_disclaimer_from),
                    nearbyLocationsModel.fromCity
                )
                TransportMode.train -> resources.getString(
                    R.string.srp_carleg_disclaimer_bus_train_title,
                    resources.getString(R.string.Trains),
                    resources.getString(R.string.srp_carleg_disclaimer_from),
                    nearbyLocationsModel.fromCity
                )
                TransportMode.flight -> resources.getString(
                    R.string.nearby_warning_title_flight
                )
                TransportMode.ferry -> resources.getString(
                    R.string.srp_carleg_disclaimer_bus_train_title,
                    resources.getString(R.string.Ferries),
                    resources.getString(R.string.srp_carleg_disclaimer_from),
                    nearbyLocationsModel.fromCity
                )
                else -> ""
            }


        }
        // The arrival title replaces the departure title when both apply
        if (nearbyLocationsModel.isNearbyArrival) {
            // This mirrors the departure case but uses the "to" word and toCity.
            title = when (nearbyLocationsModel.mode) {
                TransportMode.bus -> resources.getString(
                    R.string.srp_carleg_disclaimer_bus_train_title,
                    resources.getString(R.string.Buses),
                    resources.getString(R.string.srp_carleg_disclaimer_to),
                    nearbyLocationsModel.toCity
                )
                TransportMode.train -> resources.getString(
                    R.string.srp_carleg_disclaimer_bus_train_title,
                    resources.getString(R.string.Trains),
                    resources.getString(R.string.srp_carleg_disclaimer_to),
                    nearbyLocationsModel.toCity
                )
                TransportMode.flight -> resources.getString(
                    R.string.nearby_warning_title_flight
                )
                TransportMode.ferry -> resources.getString(
                    R.string.srp_carleg_disclaimer_bus_train_title,
                    resources.getString(R.string.Ferries),
                    resources.getString(R.string.srp_carleg_disclaimer_to),
                    nearbyLocationsModel.toCity
                )
                else -> ""
            }
        }

        return Pair(title, disclaimerMsg)
    }

    /**
     * Builds one bullet line per place that has a query distance, rounded to a whole number. For
     * example, distances 3.6 and 12.2 with unit "km" give "• A(4km)" and "• B(12km)" on separate
     * lines; places whose distance is null are skipped.
     */
    fun getNearbyDisclaimerMessage(
        positionDistanceDtoList: List<Stations.PositionDistanceDto>,
        unit: String
    ): String {

        val result = StringBuilder()
        positionDistanceDtoList.forEachIndexed { index, position ->
            position.queryNearbyDistance?.let {
                result.append("\u2022 ")
                    .append(position.position.getPlaceName())
                    .append("(")
                    .append(it.roundToInt())
                    .append(unit)
                    .append(")")
                // The separator depends on the list index, not on which entries were printed, so a
                // null distance on the last entry leaves the output ending in a line separator.
                if (index < positionDistanceDtoList.size - 1) {
                    result.append(System.lineSeparator())
                }
            }
        }
        // An empty list, or one where every distance is null, gives an empty message.
        return result.toString()
    }


}
