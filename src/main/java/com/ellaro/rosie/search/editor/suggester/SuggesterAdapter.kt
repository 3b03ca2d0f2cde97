/*
 * Turns the sections the suggester activity pushes into one flat list of rows, then binds each row
 * to the matching view holder. Every row pairs a SuggesterCellType with a payload: a string
 * resource id or text for headers, a nullable PositionDto for the location row, a list of
 * photo-strip models, a PositionDto or a SavedLocationModel. The set methods only append and
 * clearItems only empties, so the caller must notify afterwards. The three location-row methods
 * edit in place and notify on their own. Taps are forwarded to SuggesterAdapterListener.
 */
package com.ellaro.rosie.search.editor.suggester

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.recommendations.SearchRecommendationDto
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.editor.databinding.SavedLocationCellBinding
import com.ellaro.rosie.search.editor.model.SavedLocationModel
import com.ellaro.rosie.search.editor.suggester.destination.DestinationDto
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchPositionDto
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripGroup
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel
import com.ellaro.rosie.ui.extension.viewOf

internal class SuggesterAdapter(private val listener: SuggesterAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List order is display order. The payload casts in onBindViewHolder depend on each type
     * carrying the payload its setter stores.
     */
    private var items = arrayListOf<Pair<SuggesterCellType, Any?>>()


    /**
     * viewType is a SuggesterCellType ordinal from getItemViewType. SUGGESTION_RESULTS and DEFAULT
     * have no branch of their own and fall to the else. Search and recent rows are therefore bound
     * as DEFAULT position cells, and only TOP_DESTINATIONS rows keep their own type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SuggesterCellType.HEADER.ordinal -> {
                HeaderViewHolder(parent.viewOf(R.layout.design_component_list_header))
            }

            SuggesterCellType.CURRENT_LOCATION.ordinal -> {
                SuggesterCurrentLocationViewHolder(parent.viewOf(R.layout.chosen_position_cell))
            }

            SuggesterCellType.CURRENT_LOCATION_LOADING.ordinal -> {
                SuggesterCurrentLocationLoadingViewHolder(parent.viewOf(R.layout.chosen_position_cell_loading))
            }

            SuggesterCellType.TOP_DESTINATIONS_PHOTO_STRIP.ordinal -> {

                SuggesterTopDestinationPhotoViewHolder(parent.viewOf(R.layout.list_item_top_distination_photo))
            }

            SuggesterCellType.SAVED_LOCATIONS.ordinal -> {

                val binding = SavedLocationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                SuggesterSavedLocationViewHolder(binding)
            }

            SuggesterCellType.TOP_DESTINATIONS.ordinal -> {
                SuggesterPositionViewHolder(parent.viewOf(R.layout.chosen_position_cell), SuggesterCellType.TOP_DESTINATIONS)
            }
            else -> {
                SuggesterPositionViewHolder(parent.viewOf(R.layout.chosen_position_cell), SuggesterCellType.DEFAULT)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int) = items[position].first.ordinal

    /**
     * Dispatches on the holder class. Click lambdas capture the bound position and re-read items
     * at tap time, so they act on whatever row sits at that index when tapped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Headers carry either an Int string resource for fixed sections or a String for the
            // group names from setStripArrayDestinations.
            when (val item = items[position].second) {
                is Int -> {
                    holder.bind(item)
                }

                else -> {
                    holder.bind(item as String)
                }
            }
        } else if (holder is SuggesterCurrentLocationViewHolder) {
            // A PositionDto payload is passed back on tap. A null payload calls
            // onLocationItemClicked with its default null, which starts a location fetch.
            holder.bind(items[position].second as PositionDto?) {
                if (items[position].second is PositionDto) {
                    listener.onLocationItemClicked(items[position].second as PositionDto)
                } else {
                    listener.onLocationItemClicked()
                }
            }
        } else if (holder is SuggesterTopDestinationPhotoViewHolder) {
            // Only DestinationDto and SearchRecommendationDto originals are forwarded, and other
            // strip items do nothing. The position passed on is this strip's row in the list.
            holder.bind(items[position].second as List<PhotoStripDestinationModel<*>>) { _, item, _ ->

                val model = (item as PhotoStripDestinationModel<*>)

                when (val dto = model.originalDto) {
                    is DestinationDto -> {
                        listener.onSuggestedPhotoStripItemClicked(position, dto)
                    }

                    is SearchRecommendationDto -> {
                        listener.onRecommendationPhotoStripItemClicked(position, dto)
                    }

                    else -> {}
                }
            }
        } else if (holder is SuggesterPositionViewHolder) {
            holder.bind(items[position].second as PositionDto) {
                listener.onSuggestedItemClicked(holder.type, position, items[position].second as PositionDto)
            }
        } else if (holder is SuggesterSavedLocationViewHolder) {
            holder.bind(items[position].second as SavedLocationModel) {
                listener.onSavedLocationItemClicked(position, it)
            }

        }
    }

    /**
     * Search results get no header; each one appears as its own row.
     */
    fun setSuggestedItems(suggestedItems: List<PositionDto>) {
        suggestedItems.forEach { positionDto ->
            items.add(SuggesterCellType.SUGGESTION_RESULTS to positionDto)
        }
    }

    fun setPopularDestinations(popularDestinations: List<PositionDto>) {
        items.add(SuggesterCellType.HEADER to R.string.popular_travel_destinations)
        popularDestinations.forEach { positionDto ->
            items.add(SuggesterCellType.TOP_DESTINATIONS to positionDto)
        }
    }

    fun setStripPopularDestinations(popularDestinations: List<PhotoStripModel>) {
        items.add(SuggesterCellType.HEADER to R.string.popular_travel_destinations)
        items.add(SuggesterCellType.TOP_DESTINATIONS_PHOTO_STRIP to popularDestinations)
    }

    /**
     * Example: two groups give four rows, each group being a header with the group's name followed
     * by its strip.
     */
    fun setStripArrayDestinations(groups: List<PhotoStripGroup>) {
        groups.forEach { group ->
            items.add(SuggesterCellType.HEADER to group.metadata.name)
            items.add(SuggesterCellType.TOP_DESTINATIONS_PHOTO_STRIP to group.models)
        }
    }

    fun setRecentLocations(locations: List<RecentSearchPositionDto>) {
        items.add(SuggesterCellType.HEADER to R.string.suggester_search_recent_locations)
        // Recent searches are rebuilt as PositionDto from only their id and name.
        locations.forEach { recentSearchPositionDto ->
            items.add(SuggesterCellType.SUGGESTION_RESULTS to PositionDto(recentSearchPositionDto.positionID, recentSearchPositionDto.positionName))
        }
    }

    fun setSavedLocations(locations: List<SavedLocationModel>) {
        items.add(SuggesterCellType.HEADER to R.string.suggester_saved_locations)
        locations.forEach { dto ->
            items.add(SuggesterCellType.SAVED_LOCATIONS to dto)
        }
    }


    /**
     * Keeps a single location row at the top. Any existing normal or loading row is removed first,
     * then the new one is inserted at index 0. A null position makes the row the 'use my location'
     * prompt.
     */
    fun setCurrentLocationItem(currentLocationPosition: PositionDto?) {
        val locationRowIndex =
            items.indexOfFirst { it.first == SuggesterCellType.CURRENT_LOCATION || it.first == SuggesterCellType.CURRENT_LOCATION_LOADING }
        if (locationRowIndex >= 0) {
            items.removeAt(locationRowIndex)
        }

        items.add(0, SuggesterCellType.CURRENT_LOCATION to currentLocationPosition)
        notifyDataSetChanged()
    }

    /**
     * Turns the spinner row back into the prompt row with a null payload. Without a spinner row it
     * does nothing and does not notify.
     */
    fun hideLocationLoading() {
        val loadingIndex = items.indexOfFirst { it.first == SuggesterCellType.CURRENT_LOCATION_LOADING }
        if (loadingIndex >= 0) {
            items[loadingIndex] = SuggesterCellType.CURRENT_LOCATION to null
            notifyDataSetChanged()
        }
    }

    /**
     * Example: [location(pos), header, …] becomes [loading(null), header, …], and the resolved
     * position is dropped. With no location row, nothing changes.
     */
    fun showLocationLoading() {
        val currentLocationIndex = items.indexOfFirst { it.first == SuggesterCellType.CURRENT_LOCATION }
        if (currentLocationIndex >= 0) {
            items[currentLocationIndex] = SuggesterCellType.CURRENT_LOCATION_LOADING to null
            notifyDataSetChanged()
        }
    }

    /**
     * Does not notify. The activity's observer refills the list and then notifies once.
     */
    fun clearItems() {
        items.clear()
    }
}
