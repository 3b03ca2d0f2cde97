/*
 * Binds a suggester list header row by setting its headerLabel text according to the kind of
 * results the section below it holds.
 */
package com.ellaro.rosie.suggestor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looks up headerLabel on every bind instead of caching it, so the inflated view must contain
     * a TextView with that id.
     */
    fun bind(suggesterResultsType: SuggesterViewModel.SuggesterResultsType) {
        when (suggesterResultsType) {
            SuggesterViewModel.SuggesterResultsType.CURRENT_LOCATION -> {
                itemView.findViewById<TextView>(R.id.headerLabel).setText(R.string.my_location_cell_my_location)

            }
            SuggesterViewModel.SuggesterResultsType.RECENT_LOCATIONS -> {
                itemView.findViewById<TextView>(R.id.headerLabel).setText(R.string.recent_locations)
            }
            SuggesterViewModel.SuggesterResultsType.TOP_DESTINATIONS -> {
                itemView.findViewById<TextView>(R.id.headerLabel).setText(R.string.popular_travel_destinations)
            }
            SuggesterViewModel.SuggesterResultsType.SEARCH_RESULTS -> {
                // Unlike the other branches, this sets a literal string rather than a string
                // resource, so it shows the same text in every locale.
                itemView.findViewById<TextView>(R.id.headerLabel).apply {
                    text = "Search results"
                }
            }
        }
    }

}
