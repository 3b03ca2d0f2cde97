/*
 * Binds the footer row below the ticket list. It shows when the ticket was bought, the phone's
 * current time, and any route and time restrictions, each as HTML with a bold label. Both times
 * use the same pattern and the default locale. Everything comes from the ticket details, so a
 * ticket without details leaves the footer as laid out.
 */
package com.ellaro.rosie.tickets.mticket.ui.details.adapter.viewholder

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import hirondelle.date4j.BetterDateTime
import java.util.Locale
import java.util.TimeZone

class MTicketFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val containerView: View
        get() = itemView

    /**
     * Label prefixes read once from resources when the holder is built.
     */
    private val purchasedOn: String =
        view.context.getString(R.string.mTicket_puchased_on)
    private val phoneTime: String =
        view.context.getString(R.string.mTicket_phone_time)
    private val routeRestriction: String =
        view.context.getString(R.string.mTicket_route_restrictions)
    private val timeRestriction: String =
        view.context.getString(R.string.mTicket_time_restrictions)

    companion object {

        fun create(parent: ViewGroup): MTicketFooterViewHolder {

            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.fragment_mticket_footer, parent, false)
            return MTicketFooterViewHolder(view)
        }
    }


    fun bind(mTicketLiveData: MutableLiveData<MTicketDto>) {

        val purchasedOnTextView = containerView.findViewById<TextView>(R.id.purchasedOnTextView)
        val phoneTimeTextView = containerView.findViewById<TextView>(R.id.phoneTimeTextView)
        val routeRestrictionTextView =
            containerView.findViewById<TextView>(R.id.routeRestrictionTextView)
        val timeRestrictionTextView =
            containerView.findViewById<TextView>(R.id.timeRestrictionTextView)

        // Throws NullPointerException if the LiveData holds no value, so the first ticket must be
        // loaded before the footer binds.
        val mTicketDto = mTicketLiveData.value!!

        mTicketDto.mTicketDetailsDto?.let {

            // The stored purchase time is converted by DateUtils, then formatted with the same
            // pattern and locale as the phone time so the two lines read alike.
            val purchaseDateTime = DateUtils.convertToBetterDateTime(it.purchaseDateTime)
                .format("DD MMM YYYY hh:mm", Locale.getDefault())

            purchasedOnTextView.text = Html.fromHtml("<b>$purchasedOn:</b> $purchaseDateTime")

            // The phone time is read once per bind, so it only moves forward when the footer is
            // bound again, such as after the fragment calls notifyDataSetChanged.
            val currentPhoneTime = BetterDateTime.now(TimeZone.getDefault()).format("DD MMM YYYY hh:mm",Locale.getDefault())

            phoneTimeTextView.text = Html.fromHtml("<b>$phoneTime:</b> $currentPhoneTime")

            // These views are made visible only when the value exists; otherwise their visibility
            // stays as the layout or an earlier bind left it.
            it.restrictions?.let { restrictions ->
                restrictions.routeRestrictions?.let { route ->
                    routeRestrictionTextView.visibility = View.VISIBLE
                    routeRestrictionTextView.text = Html.fromHtml("<b>$routeRestriction:</b> $route")
                }
            }

            it.restrictions?.let { restrictions ->
                restrictions.timeRestrictions?.let { time ->
                    timeRestrictionTextView.visibility = View.VISIBLE
                    timeRestrictionTextView.text = Html.fromHtml("<b>$timeRestriction:</b> $time")
                }
            }

        }
    }
}
