/*
 * Declares the callbacks a search-results screen raises toward its host: selecting a journey or
 * opening its route details, sort and filter taps, tab changes, navigating back, header taps and
 * fragment lifecycle changes.
 */
package com.ellaro.rosie.srp

import androidx.cardview.widget.CardView
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.srp.routedetails.SrpRouteDetailsViewModel
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel
import com.ellaro.rosie.srp.viewmodel.SrpSortViewModel
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto

interface SrpListeners {
    /**
     * cardView may be null, so implementers must handle a missing view.
     */
    fun cellSelected(cell: JourneyDetailsDto, cardView: CardView?, withAnimations: Boolean, cellPosition: Int)

    fun cellRouteDetailsClicked(cell: JourneyDetailsDto, cardView: CardView?, transportMode: TransportMode, fromPage: SrpRouteDetailsViewModel.FromPage, cellPosition: Int, fromCell: SrpRouteDetailsViewModel.FromCell)

    /**
     * Receives the sort view model together with the chosen direction.
     */
    fun sortButtonClicked(srpSortViewModel: SrpSortViewModel, direction: DirectionDto)

    fun filterButtonClicked(filtersViewModel: SrpFiltersViewModel)

    fun backToSearch()

    fun searchPageChanged(position: Int)

    fun onMobileTicketHeaderClicked()
    fun onLiveUpdateHeaderClicked()
    /**
     * Lifecycle hooks that let the host follow the fragment's resume and pause.
     */
    fun onFragmentResume()
    fun onFragmentPause()

}
