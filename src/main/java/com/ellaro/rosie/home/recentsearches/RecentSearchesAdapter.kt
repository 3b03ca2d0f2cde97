/*
 * Shows one row per recent search. Each row's title is departure and arrival names joined by an
 * arrow. Its subtitle holds the formatted date or date range, then the passenger count with a
 * pluralized word. The constructor's click lambda is handed to every view holder, so a tapped row
 * reports its own DTO back to whoever built the adapter.
 */
package com.ellaro.rosie.home.recentsearches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ellaro.rosie.base.BaseRecyclerViewAdapter
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.home.R
import com.ellaro.rosie.home.recentsearches.model.RecentSearchDto
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

import java.text.SimpleDateFormat
import java.util.Locale

class RecentSearchesAdapter(
    listItems: List<RecentSearchDto>,
    private val itemClickListener: (RecentSearchDto) -> Unit
) : BaseRecyclerViewAdapter<RecentSearchDto, BaseViewHolder<RecentSearchDto>>(listItems) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RecentSearchDto> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_recent_search, parent, false)
        return RecentSearchViewHolder(view, itemClickListener)
    }

    class RecentSearchViewHolder(
        val view: View,
        private val itemClickListener: (RecentSearchDto) -> Unit
    ) : BaseViewHolder<RecentSearchDto>(view) {
        /**
         * Pattern uses the device locale, so in English a departure date renders like "Mon 3 Jun".
         */
        private val recentSearchDateFormat = SimpleDateFormat("EEE d MMM", Locale.getDefault())

        private fun getFormattedDate(recentSearchItem: RecentSearchDto): String {
            // departureDate must be an ISO 8601 string that DateHelper can parse.
            var formattedDate = recentSearchDateFormat.format(
                DateHelper.fromIso8601String(recentSearchItem.departureDate)
            )
            // Round trips must carry a non-null returnDate, or the !! throws while binding.
            if (recentSearchItem.isRoundTrip) {
                val returnDate = recentSearchDateFormat.format(
                    DateHelper.fromIso8601String(recentSearchItem.returnDate!!)
                )
                // For example, a round trip renders as "Mon 3 Jun ‹› Fri 7 Jun".
                formattedDate = "$formattedDate ‹› $returnDate"
            }
            return formattedDate
        }

        override fun bind(recentSearchItem: RecentSearchDto) {
            val title = recentSearchItem.departureName + " › " + recentSearchItem.arrivalName

            // A null passenger list counts as one person, so the subtitle never shows zero from
            // missing data.
            val numOfPassengers = recentSearchItem.passengers?.size ?: 1
            // For example, two passengers give "Mon 3 Jun, 2 " followed by the plural text for a
            // count of 2.
            val subtitle = getFormattedDate(recentSearchItem) + ", " + numOfPassengers + " " +
                view.resources.getQuantityText(R.plurals.plural_person, numOfPassengers)

            containerView.findViewById<TextView>(R.id.tvTitle).text = title
            containerView.findViewById<TextView>(R.id.tvSubtitle).text = subtitle

            // The listener is set again on every bind because holders are recycled and must report
            // the item they currently show.
            view.setSafeOnClickListener {
                itemClickListener.invoke(recentSearchItem)
            }
        }
    }
}
