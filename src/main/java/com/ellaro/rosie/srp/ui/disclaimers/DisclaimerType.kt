/*
 * Lists the disclaimer sets the bottom sheet can show. Each set is three parallel lists of title,
 * body and icon resources, with one index per pager page. The enum is Parcelable by name so it can
 * travel in a fragment's arguments bundle.
 */
package com.ellaro.rosie.srp.ui.disclaimers

import android.os.Parcel
import android.os.Parcelable

import com.ellaro.rosie.lib.R

/**
 * The three lists must be the same length. The pager counts pages from titleResIds and indexes all
 * three lists with the same position, so a shorter list would throw on that page.
 */
enum class DisclaimerType(
    val titleResIds: List<Int>,
    val bodyResIds: List<Int>,
    val iconResIds: List<Int>
) : Parcelable {
    /**
     * There are two pages: live updates first, then mobile ticket. The swipe event relies on this
     * order when it maps position 0 to live-updates.
     */
    LIVE_UPDATE(
        listOf(
            R.string.srp_disclaimer_live_update_title,
            R.string.SRP_disclaimer_mobile_communication_info_title
        ),
        listOf(
            R.string.srp_disclaimer_live_update_body,
            R.string.SRP_disclaimer_mobile_communication_info_body
        ),
        listOf(
            R.drawable.ic_live_update_green,
            R.drawable.ic_qr_code_gold
        )
    ),
    MOBILE_TICKET(
        listOf(R.string.SRP_disclaimer_mobile_communication_info_title),
        listOf(R.string.SRP_disclaimer_mobile_communication_info_body),
        listOf(R.drawable.ic_qr_code_gold)
    ),
    MOBILE_COMPANION(
        listOf(R.string.my_bookings_companion_mobile_ticket),
        listOf(R.string.mobile_ticket_description),
        listOf(R.drawable.ic_qr_code_gold)
    );

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written. createFromParcel maps it back with valueOf, which throws
     * for a name that matches no constant.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<DisclaimerType> {
        override fun createFromParcel(parcel: Parcel): DisclaimerType {
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<DisclaimerType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisclaimerType> = Creator()
    }
}
