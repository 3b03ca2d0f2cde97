/*
 * Renders one journey search result as a card row in a RecyclerView and connects its taps to the
 * given listeners. bind first stores the transport mode, then fills the price, the time, city and
 * feature details, and the operator label and provider logos. After that it wires click handlers
 * and, when metadata is present, sets the price disclaimer. getCityName and the click handlers
 * read the stored mode, so bind must run before either is used. Views are looked up by id on every
 * bind; only the original price text size is read once, at construction.
 */
package com.ellaro.rosie.srp.ui

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.date.extension.shouldShow24hFormat
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.srp.SearchMetadataDto
import com.ellaro.rosie.srp.SrpListeners
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsViewModel
import com.ellaro.rosie.ui.component.ProvidersLogoLayout
import com.ellaro.rosie.ui.view.MoneyTextView
import com.ellaro.rosie.util.SearchUtil
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto

import hirondelle.date4j.BetterDateTime

import kotlinx.android.extensions.LayoutContainer

/**
 * Search result page cell view holder.
 *
 * @param containerView root view
 */
internal class SrpCellViewHolder(override val containerView: View, val headersCountCallback: () -> Int) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    /**
     * Assigned at the start of every bind; being lateinit, reading it before the first bind
     * throws.
     */
    private lateinit var transportMode: TransportMode

    /**
     * Read once from the layout so a bookable cell can restore the original size after a
     * non-bookable cell shrank the same reused view to 14.
     */
    private val defaultPriceTextSize: Float =
        containerView.findViewById<MoneyTextView>(R.id.price).textSize

    /**
     * Bind {@param cell} object fields to the proper UI components
     *
     * @param cell data object
     * @param srpListeners listeners for cell interaction
     */
    fun bind(
        cell: JourneyDetailsDto,
        srpListeners: SrpListeners?,
        transportMode: TransportMode,
        direction: DirectionDto?,
        searchMetadataDto: SearchMetadataDto?,
        isJourneySupportLiveUpdate: Boolean,
    ) {
        // Must be set before setDetails runs, because setDetails calls getCityName, which reads
        // this field.
        this.transportMode = transportMode

        setPrice(cell)

        setDetails(cell, isJourneySupportLiveUpdate)

        setOperationInfo(cell)

        // Click handlers are attached only when listeners are supplied.
        srpListeners?.let {
            setClickListeners(cell, srpListeners, direction)
        }

        // setPrice has already chosen whether the disclaimer is visible; this only updates its
        // texts and the passenger count.
        searchMetadataDto?.let { setPriceDisclaimer(it) }
    }

    /**
     * For flights with a non-null code, the name and code are combined through a format resource;
     * every other case returns displayName, which may be null.
     */
    private fun getCityName(cityPosition: PositionDto): String? =
        if (transportMode == TransportMode.flight && cityPosition.code != null) {
            itemView.context.getString(R.string.full_airport_name_format, cityPosition.displayName, cityPosition.code)
        } else {
            cityPosition.displayName
        }

    private fun setClickListeners(
        cell: JourneyDetailsDto,
        srpListeners: SrpListeners,
        direction: DirectionDto?,
    ) {

        // The index given to listeners is adapterPosition minus the header count, read at click
        // time; e.g. adapter position 3 with 1 header reports 2.
        containerView.findViewById<CardView>(R.id.cardView).setOnClickListener {
            srpListeners.cellSelected(
                cell, containerView.findViewById<CardView>(R.id.cardView), true, adapterPosition - headersCountCallback())
        }
        // Only DirectionDto.outbound maps to the OUTBOUND page; inbound and a null direction both
        // map to INBOUND.
        containerView.findViewById<TextView>(R.id.changes).setOnClickListener {
            srpListeners.cellRouteDetailsClicked(
                cell,
                containerView.findViewById<CardView>(R.id.cardView),
                transportMode,
                if (direction == DirectionDto.outbound) SrpRouteDetailsViewModel.FromPage.OUTBOUND else SrpRouteDetailsViewModel.FromPage.INBOUND,
                adapterPosition - headersCountCallback(),
                SrpRouteDetailsViewModel.FromCell.SRP_CELL)
        }
    }

    private fun setPrice(cell: JourneyDetailsDto) {
        if (cell.isBookable) {
            // COMPLEX_UNIT_PX is required because textSize, and so defaultPriceTextSize, is
            // measured in pixels.
            containerView.findViewById<MoneyTextView>(R.id.price).setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceTextSize)
            containerView.findViewById<MoneyTextView>(R.id.price).setPriceWithDelta(cell.price)
            containerView.findViewById<TextView>(R.id.priceDisclaimer).visibility = View.VISIBLE
        } else {
            // For non-bookable cells the price view shows a text naming the company instead of an
            // amount.
            containerView.findViewById<MoneyTextView>(R.id.price).text =
                containerView.findViewById<MoneyTextView>(R.id.price).context.getString(
                R.string.search_results_get_price_via,
                cell.companyInfo.name)
            // The single-argument setTextSize uses sp units, so this size differs from the pixel
            // value restored above.
            containerView.findViewById<MoneyTextView>(R.id.price).setTextSize(14f)
            containerView.findViewById<TextView>(R.id.priceDisclaimer).visibility = View.GONE
        }
    }

    private fun setOperationInfo(cell: JourneyDetailsDto) {
        // This check uses the cell's own transportMode, not the mode passed to bind.
        if (cell.transportMode == TransportMode.flight) {
            updateOperatedByLabelForFlights(cell)
        } else {
            containerView.findViewById<TextView>(R.id.operatedByText).visibility = View.GONE
        }
        val providersLogoPair =
            SearchUtil.getProvidersLogoPair(containerView.context.resources, cell)

        // A null half in any logo pair becomes an empty string before the pairs reach the layout.
        containerView.findViewById<ProvidersLogoLayout>(R.id.providerLogoLayout).loadProvidersLogo(providersLogoPair.map { (it.first ?: "") to (it.second ?: "") })
    }

    private fun updateOperatedByLabelForFlights(cell: JourneyDetailsDto) {
        val operatedByText = containerView.findViewById<TextView>(R.id.operatedByText)
        // Hidden first so a reused view drops an earlier label; it stays hidden when providers or
        // operatedBy is null, or when every operator is also a provider.
        operatedByText.visibility = View.GONE
        val providers = cell.providers ?: return
        val operatedBy = cell.operatedBy

        if (operatedBy == null || providers.containsAll(operatedBy)) return

        operatedByText.visibility = View.VISIBLE
        // Some operators are also providers, so the flight is only partially operated by others
        val containsAnyProvider = operatedBy.any { providers.contains(it) }
        // Example: providers {A, B} and operatedBy {A, C} gives "partially operated by C", while
        // operatedBy {C, D} gives "operated by C, D". Both texts list only non-provider operators
        // and skip those without a name.
        if (containsAnyProvider) {
            operatedByText.text = operatedByText.context.getString(
                R.string.srp_flight_partially_operated_by,
                operatedBy.filter { it !in providers }.mapNotNull { it.name }.joinToString(", "))
        } else {
            operatedByText.text = operatedByText.context.getString(
                R.string.srp_flight_operated_by,
                operatedBy.filter { it !in providers }.mapNotNull { it.name }.joinToString(", "))
        }
    }

    private fun setPriceDisclaimer(searchMetadataDto: SearchMetadataDto) {
        // The count shown is the size of the passengers collection, with a person icon drawn at
        // the start.
        containerView.findViewById<TextView>(R.id.priceDisclaimerPassengersCount).text =
            searchMetadataDto.searchTriggerModel.passengers.size().toString()
        containerView.findViewById<TextView>(R.id.priceDisclaimerPassengersCount)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_person, 0, 0, 0)

        // Checked in order: a set outBoundLeg selects the additional-cost text, otherwise a round
        // trip selects the round-trip price text, otherwise the total price text is used.
        if (null != searchMetadataDto.outBoundLeg) {
            containerView.findViewById<TextView>(R.id.priceDisclaimer)
                .setText(R.string.srp_roundtrip_additional_cost)
        } else if (searchMetadataDto.isRoundTrip) {
            containerView.findViewById<TextView>(R.id.priceDisclaimer)
                .setText(R.string.srp_roundtrip_price)
        } else {
            containerView.findViewById<TextView>(R.id.priceDisclaimer)
                .setText(R.string.total_price)
        }
    }

    private fun setDetails(cell: JourneyDetailsDto, isJourneySupportLiveUpdate: Boolean) {
        containerView.findViewById<TextView>(R.id.recommendations).apply {
            // Null or empty recommendations hide the view; the text is assigned either way.
            visibility = if (cell.recommendations.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = cell.recommendations
        }
        // Departure may be null; fromTime then shows an empty string, and the value is also passed
        // to isSameDay below.
        val deptDateTime = cell.getDurationDto().deptDateTime
        containerView.findViewById<TextView>(R.id.fromTime).text =
            getTextViewTimeSpan(deptDateTime?.let { it.convertToTimeFormat(itemView.context) })
        // The arrival time is asserted non-null, so a missing arrival throws a
        // NullPointerException during bind.
        val arrivalDateTime: BetterDateTime = cell.getDurationDto().getArrivalDateTime()!!
        containerView.findViewById<TextView>(R.id.toTime).text =
            getTextViewTimeSpan(arrivalDateTime.convertToTimeFormat(itemView.context))

        containerView.findViewById<TextView>(R.id.fromCity).text = getCityName(cell.fromPosition)

        containerView.findViewById<TextView>(R.id.toCity).text = getCityName(cell.toPosition)

        containerView.findViewById<ImageView>(R.id.overnightIcon).apply {
            // The overnight icon appears whenever DateHelper.isSameDay reports that departure and
            // arrival fall on different days.
            visibility =
                if (DateHelper.isSameDay(deptDateTime, arrivalDateTime)) View.GONE else View.VISIBLE
        }
        containerView.findViewById<ImageView>(R.id.discount).apply {
            visibility = if (cell.isDiscountCardApplied) View.VISIBLE else View.GONE
        }
        containerView.findViewById<TextView>(R.id.changes).text =
            Html.fromHtml(cell.stop.localizedStops)

        containerView.findViewById<TextView>(R.id.totalTime).text =
            cell.getDurationDto().totalDuration

        containerView.findViewById<View>(R.id.carPooling).visibility =
            if (cell.isCarSharingJourney) View.VISIBLE else View.GONE

        containerView.findViewById<View>(R.id.mobileTicketImageView).visibility =
            if (cell.isMobileTicketSupported) View.VISIBLE else View.GONE

        // Unlike the other icons, this flag comes from the caller rather than from the cell.
        containerView.findViewById<View>(R.id.liveUpdateTicketImageView).visibility =
            if (isJourneySupportLiveUpdate) View.VISIBLE else View.GONE

        containerView.findViewById<View>(R.id.vehicleImageView).visibility =
            if (cell.isFerryVehicleBookable) View.VISIBLE else View.GONE

        containerView.findViewById<View>(R.id.vehicleRequiredCount).visibility =
            if (cell.isFerryVehicleRequired) View.VISIBLE else View.GONE

    }

    // In 12h format the trailing AM/PM part gets a smaller text appearance
    private fun getTextViewTimeSpan(timeText: String?): SpannableString {
        val spannableText = SpannableString(timeText ?: "")
        // In 24h mode the text is returned without any span.
        if (!shouldShow24hFormat(itemView.context)) {
            // This is the length of the last space-separated token: "9:05 PM" gives 2, so only
            // "PM" is restyled. Text without a space restyles entirely, and null gives 0, which
            // produces an empty span.
            val amPmTextLength = timeText?.split(" ")?.lastOrNull()?.length ?: 0
            val textAppearanceSpan: TextAppearanceSpan =
                TextAppearanceSpan(itemView.context, R.style.DesignComponent_TextAppearance_Small_DeepBlue)
            spannableText.setSpan(
                textAppearanceSpan,
                spannableText.length - amPmTextLength,
                spannableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableText
    }
}
