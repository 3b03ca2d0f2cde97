/*
 * Turns journey search data into values the results screens show. Logo URL and name pairs come
 * from providers that have a logo, or from the company when none does, and each URL is built by
 * filling its size placeholder. A logo is then loaded into an image view, with the company name as
 * a text fallback. Journey lists are checked for vehicle-bookable ferries and for bookings made
 * outside EllaRo.
 */
package com.ellaro.rosie.util

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ellaro.rosie.analytics.OptimizelyHelper
import com.ellaro.rosie.exception.MissingLogoException
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.tracking.model.ExceptionModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.CompanyDtoV5
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.search.PassengersDto

object SearchUtil {
    /**
     * Pairs keep the providers' order and skip null or empty logos, so the list is empty when
     * neither the providers nor the company have one.
     */
    fun getProvidersLogoPair(resources: Resources, journeyDetails: JourneyDetailsDto): MutableList<Pair<String?, String?>> {
        val pairs = mutableListOf<Pair<String?, String?>>()
        journeyDetails.providers?.forEach {
            if (it.logoUrl.isNullOrEmpty().not()) {
                pairs.add(Pair(getFullLogoUrl(resources, it), it.name))
            }
        }

        // The company is added only when no provider added a pair, so it adds at most one fallback
        // entry.
        if (pairs.isEmpty() && journeyDetails.companyInfo.logoUrl.isNullOrEmpty().not()) {
            journeyDetails.companyInfo.let {
                pairs.add(Pair(getFullLogoUrl(resources, it), it.name))
            }
        }

        return pairs
    }

    /**
     * logoUrl must be non-null, because the !! throws on null; both calls in getProvidersLogoPair
     * check it first.
     */
    fun getFullLogoUrl(resources: Resources, company: CompanyDtoV5): String {
        val heightPart = resources.getString(R.string.logo_height_url_segment).let {
            // An empty resource string falls back to "42". For example, a template ending in
            // "/{size}.png" becomes "/42.png".
            if (TextUtils.isEmpty(it)) "42" else it
        }
        return company.logoUrl!!.replace("{size}", heightPart)
    }

    /**
     * Loads the journey's company logo into the image; when there is no logo or it fails to load
     * (reported to eventsAware as a missing logo), the image is hidden and the company name shows
     * in the text view instead.
     */
    @JvmStatic
    fun loadCompanyLogoIntoHolder(imageView: ImageView, logoUrl: String?, journeyDetails: JourneyDetailsDto,
                                  logoText: TextView, eventsAware: EventsAware?) {
        // Used both for a missing URL and for a failed load; it shows the company name even when
        // the logo came from a provider.
        val logoNotFound = {
            imageView.visibility = View.GONE
            logoText.visibility = View.VISIBLE
            logoText.text = journeyDetails.companyInfo.name
        }
        // Set before the empty check, so the description can end up null or empty.
        imageView.contentDescription = logoUrl
        if (logoUrl.isNullOrEmpty()) {
            logoNotFound()
            return
        }
        // Resets a view that was earlier switched to the fallback before the asynchronous load
        // starts.
        imageView.visibility = View.VISIBLE
        logoText.visibility = View.GONE
        Picasso.with(imageView.context).load(logoUrl).into(imageView, object : Callback {
            override fun onSuccess() {}

            override fun onError() {
                // Reported only when eventsAware is non-null; the fallback runs either way.
                eventsAware?.exception(ExceptionModel(OptimizelyHelper.userUUID, null, null, null, null,
                        MissingLogoException("${journeyDetails.companyInfo.name} logo was not found. Looked for logo here: $logoUrl")))
                logoNotFound()
            }
        })
    }

    /**
     * The passenger count as the results title shows it, for example "2 people".
     */
    @JvmStatic
    fun getPassengersAsString(passengers: PassengersDto, resources: Resources): String =
        passengers.size().let { "$it " + resources.getQuantityString(R.plurals.plural_person, it) }

    fun hasAnyFerryJourneyWithVehicleSupported(journeys: List<JourneyDetailsDto>): Boolean {
        return journeys.any { it.transportMode == TransportMode.ferry && it.isFerryVehicleBookable }
    }

    /**
     * Uses the same filter as above and keeps the lowest price by cents; ties keep the first such
     * journey, and the result is null when none matches.
     */
    fun minPriceForVehicleFerryJourney(journeys: List<JourneyDetailsDto>): Price? =
        journeys.filter { it.transportMode == TransportMode.ferry && it.isFerryVehicleBookable }.minByOrNull { it.price.cents }?.price

    // True when at least one journey is not booked through EllaRo
    fun containsOffsetsJourneys(journeys: List<JourneyDetailsDto>): Boolean {
        return journeys.any { !it.isEllaRoBooking }
    }
}
