/*
 * Wraps an OnwardJourneyDto for display: init copies its position, image, duration and bookmark
 * fields, indexes its prices by currency, and formats the preferred-currency price once as a
 * whole-unit string. Parceling writes only the constructor arguments, in an order CREATOR reads
 * back, so init rebuilds every derived field on the receiving side.
 */
package com.ellaro.rosie.bdp.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.tickets.data.model.OnwardJourneyDto

import java.math.RoundingMode
import java.text.DecimalFormat

@Keep
data class RecommendationItem(
        private val onwardJourneyDto: OnwardJourneyDto,
        val placeHolderResource: Int,
        private val preferredCurrency: String,
        val options: RecommendationItemOptions,
        val departureDate: String,
        private var type: ItemType = ItemType.RECOMMENDATION
) : Parcelable {

    val destinationPositionId: Long
    /**
     * Lazy because searchDeepLinkQuery is declared below and would still be unset if this ran in
     * declaration order.
     */
    val departurePositionId: Long by lazy { searchDeepLinkQuery.fromCityId }
    val arrivalCityName: String
    val imageUrl: String
    val durationInMinutes: Int
    private var isBookMarked: Boolean = false
    private val searchDeepLinkQuery: SearchDeepLinkQuery =
            SearchDeepLinkQuery.from(Uri.parse(onwardJourneyDto.appDeepLink))

    // Lowest unit price per currency code
    private val pricesMap: MutableMap<String, Int> = mutableMapOf()
    private val price: String

    init {
        destinationPositionId = onwardJourneyDto.positionId.toLong()
        arrivalCityName = onwardJourneyDto.positionName
        imageUrl = onwardJourneyDto.positionImageUrl ?: ""
        durationInMinutes = onwardJourneyDto.durationInMinutes
        isBookMarked = onwardJourneyDto.isBookmarked
        // A later price entry with the same currency code replaces an earlier one.
        onwardJourneyDto.prices.forEach { pricesMap.put(it.currency, it.lowestUnitValue) }
        // With no price in the preferred currency, the value falls back to 0 and is still
        // formatted.
        price = getDisplayPrice(pricesMap[preferredCurrency] ?: 0)
    }

    fun isBookMarked() = isBookMarked

    /**
     * Also writes the flag into the DTO, because writeToParcel sends the DTO and init restores
     * isBookMarked from it.
     */
    fun setBookMarked(value: Boolean) {
        isBookMarked = value
        onwardJourneyDto.isBookmarked = value
    }

    fun getPrice() = price

    private fun getDisplayPrice(priceValue: Int): String {
        val currencyFormat = Currency.valueOf(preferredCurrency).currencyFormat as DecimalFormat
        currencyFormat.maximumFractionDigits = 0
        currencyFormat.roundingMode = RoundingMode.HALF_DOWN
        // Values are in hundredths: 1250 becomes 12.5, which HALF_DOWN with no fraction digits
        // renders as 12.
        return currencyFormat.format(priceValue / 100.0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the argument order in createFromParcel; derived fields are
     * not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        onwardJourneyDto.writeToParcel(out, flags)
        out.writeInt(placeHolderResource)
        out.writeString(preferredCurrency)
        options.writeToParcel(out, flags)
        out.writeString(departureDate)
        // The type travels by constant name and is read back with valueOf.
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<RecommendationItem> {
        override fun createFromParcel(parcel: Parcel): RecommendationItem {
            return RecommendationItem(
                    onwardJourneyDto = OnwardJourneyDto.CREATOR.createFromParcel(parcel),
                    placeHolderResource = parcel.readInt(),
                    preferredCurrency = parcel.readString()!!,
                    options = RecommendationItemOptions.CREATOR.createFromParcel(parcel),
                    departureDate = parcel.readString()!!,
                    type = ItemType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RecommendationItem?> {
            return arrayOfNulls(size)
        }
    }

}
