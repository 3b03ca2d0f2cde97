/*
 * Parcels one trending-destination recommendation: a deeplink, an optional feature list, an
 * optional list of exchange-rate prices, a required price, a departure date and a position.
 * writeToParcel and the Creator walk these fields in the same order. Features and the position are
 * flattened through their own writeToParcel and CREATOR, while ExchangeRatePrice values go through
 * writeParcelable and readParcelable. TrendingDestinationsDto calls into this class once for each
 * element of its recommendations list.
 */
package com.ellaro.rosie.recommendations.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.model.search.recommendations.ExchangeRatePrice

data class TrendingDestinationsRecommendationDto(
    val appDeeplink: String,
    val features: List<TrendingDestinationsFeatureDto?>?,
    val exchangeRatePrices: List<ExchangeRatePrice>?,
    val price: ExchangeRatePrice,
    val departureDate: String,
    val position: TrendingDestinationsPositionDto
) : Parcelable {

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TrendingDestinationsRecommendationDto> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TrendingDestinationsRecommendationDto {
            val appDeeplink = parcel.readString()
            // Features use two levels of flags, one for the whole list and one per element, so
            // null entries survive the round trip; for example, [a, null] writes 1, 2, 1, the
            // fields of a, then 0.
            var features: ArrayList<TrendingDestinationsFeatureDto?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                features = ArrayList(size)
                repeat(size) {
                    features.add(
                        if (parcel.readInt() == 0) null
                        else TrendingDestinationsFeatureDto.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            // readParcelable needs a class loader that can resolve the class name recorded by
            // writeParcelable, and this class's loader is used for every price read below.
            val classLoader = TrendingDestinationsRecommendationDto::class.java.classLoader
            var exchangeRatePrices: ArrayList<ExchangeRatePrice?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                exchangeRatePrices = ArrayList(size)
                repeat(size) {
                    exchangeRatePrices.add(parcel.readParcelable<ExchangeRatePrice>(classLoader))
                }
            }
            // price is read without a presence flag, because writeToParcel always writes it and
            // the constructor requires it.
            val price = parcel.readParcelable<ExchangeRatePrice>(classLoader)
            val departureDate = parcel.readString()
            // position comes last and has no flag, matching the direct writeToParcel call at the
            // end of the write side.
            val position = TrendingDestinationsPositionDto.CREATOR.createFromParcel(parcel)
            return TrendingDestinationsRecommendationDto(
                appDeeplink!!,
                features,
                exchangeRatePrices as List<ExchangeRatePrice>?,
                price!!,
                departureDate!!,
                position
            )
        }

        override fun newArray(size: Int): Array<TrendingDestinationsRecommendationDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingDestinationsRecommendationDto> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appDeeplink)

        if (features == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(features.size)
            for (v in features) {
                if (v == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    v.writeToParcel(dest, flags)
                }
            }
        }

        if (exchangeRatePrices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(exchangeRatePrices.size)
            for (v in exchangeRatePrices) {
                // Price elements get no separate presence flag: writeParcelable records the class
                // name before the contents, and readParcelable uses it to rebuild each element.
                dest.writeParcelable(v, flags)
            }
        }

        dest.writeParcelable(price, flags)
        dest.writeString(departureDate)
        position.writeToParcel(dest, flags)
    }
}
