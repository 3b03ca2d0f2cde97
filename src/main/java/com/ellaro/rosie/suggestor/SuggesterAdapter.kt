/*
 * Feeds a RecyclerView of place suggestions from several LiveData sources and switches between a
 * header layout and a place layout. When the search list is non-empty, every row is a search
 * result. Otherwise row 0 is a header, a departure list (isDestination not true) adds a
 * current-location row at 1, and popular destinations follow. Each change to the observed LiveData
 * triggers a full notifyDataSetChanged. Tapping a row posts that place into selectedPosition,
 * which callers read through getSelectedPosition.
 */
package com.ellaro.rosie.suggestor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.R
import com.ellaro.rosie.suggestor.SuggesterViewModel.SuggesterResultsType.TOP_DESTINATIONS
import com.ellaro.rosie.wsclient.model.dto.PositionDto

import java.util.Objects

class SuggesterAdapter(lifecycleOwner: LifecycleOwner,
                       private val isDestination: Boolean?,
                       private val suggesterResults: LiveData<List<PositionDto>>,
                       private val currentLocation: LiveData<PositionDto>,
                       private val recentSearches: LiveData<ArrayList<Any>>,
                       private val popularDestinations: LiveData<List<PositionDto>>,
                       private val onGPSRequested: View.OnClickListener,
                       private val loading: View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Handed to every bound row holder, which posts the tapped place into it; it is the adapter's
     * only output.
     */
    private val selectedPosition = MutableLiveData<PositionDto>()
    private val VIEW_TYPE_POSITION = 1
    private var VIEW_TYPE_HEADER = 0
    /**
     * Raised when the current-location row is tapped, so that the next currentLocation emission is
     * selected once and the flag is then cleared.
     */
    private var autoselectMyLocation = false

    init {
        suggesterResults.observe(lifecycleOwner, Observer { notifyDataSetChanged() })
        // Rebinds rows on each location fix, and after a GPS tap also forwards that fix as the
        // selection, so one tap both locates and chooses.
        currentLocation.observe(lifecycleOwner, Observer{ positionDto ->
            notifyDataSetChanged()
            if(autoselectMyLocation){
                autoselectMyLocation = false
                selectedPosition.postValue(positionDto)
            }
        })
        popularDestinations.observe(lifecycleOwner, Observer { notifyDataSetChanged() })
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // The second argument holds the view type from getItemViewType, so only type 0 gets the
        // header layout.
        if (position == VIEW_TYPE_HEADER) {
            viewHolder = HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.design_component_list_header, parent, false))
        } else {
            viewHolder = SuggesterPositionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chosen_position_cell, parent, false))
        }
        return viewHolder
    }

    /**
     * Search results replace the whole list. Otherwise, a departure list with 5 popular
     * destinations has 1 + 1 + 5 = 7 rows, and a destination list has 6.
     */
    override fun getItemCount(): Int {
        if (hasSuggesterResults()) {
            return suggesterResults.value!!.size
        }
        // header row, plus the current-location row when choosing a departure
        var result = 1
        if (isDestination != true) {
            result = 2
        }
        return if(popularDestinations.value == null){
            result
        } else {
            result + popularDestinations.value!!.size
        }

    }

    private fun hasSuggesterResults(): Boolean {
        // Null and empty count the same, so an empty search falls back to the header-and-popular
        // layout.
        return Objects.nonNull(suggesterResults.value) && !(suggesterResults.value as List<PositionDto>).isEmpty()
    }

    override fun getItemViewType(position: Int): Int {
        if (hasSuggesterResults()) {
            return VIEW_TYPE_POSITION
        }
        if (position == 0) {
            return VIEW_TYPE_HEADER
        }
        return VIEW_TYPE_POSITION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (hasSuggesterResults()) {
            if (Objects.nonNull(suggesterResults.value)) {
                val suggesterPositionViewHolder = holder as? SuggesterPositionViewHolder
                suggesterPositionViewHolder?.bind(suggesterResults.value!![position], selectedPosition, null, false, null)
            }
        } else if (position == 0) {
            val headerViewHolder = holder as? HeaderViewHolder
            headerViewHolder?.bind(TOP_DESTINATIONS)
        } else if (position == 1 && isDestination != true) {
            val suggesterPositionViewHolder = holder as? SuggesterPositionViewHolder
            // Wrapping the GPS listener raises autoselectMyLocation on the tap;
            // currentLocation.value may still be null, in which case the holder shows the
            // my-location placeholder.
            suggesterPositionViewHolder?.bind(currentLocation.value, selectedPosition, View.OnClickListener {
                onGPSRequested.onClick(it)
                autoselectMyLocation = true
            }, true, loading)
        } else if (popularDestinations.value != null) {
            // Rows after the fixed ones map back to list indices: in a departure list position 2
            // reads popular index 0, and in a destination list position 1 does.
            val suggesterPositionViewHolder = holder as? SuggesterPositionViewHolder
            suggesterPositionViewHolder?.bind(popularDestinations.value!![
                    if (isDestination != true) {
                        position - 2
                    } else {
                        position - 1
                    }], selectedPosition, null, false, null)
        }
    }

    fun getSelectedPosition(): LiveData<PositionDto> {
        return selectedPosition
    }
}
