/*
 * Turns a list of journey results and disclaimers into a flat list of typed rows for a
 * search-results RecyclerView, with headers, earlier and later buttons, an off-site button and a
 * footer placed around them. rebuildCells reads the view models to decide the row order.
 * setItemsAndDisclaimers diffs those rows against the current ones with
 * SrpAdapterItemsDiffCallback, swaps the backing lists, then replays the diff through
 * SrpAdapterListUpdateCallback. getItemViewType returns each row's SrpCellTypes ordinal, which
 * onCreateViewHolder maps back to a layout and holder, and onBindViewHolder fills each holder from
 * the view models. headersBeforeDisclaimers, set by rebuildCells, lets the position arithmetic
 * find disclaimers and results.
 */
package com.ellaro.rosie.srp.adapter

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.srp.Disclaimer
import com.ellaro.rosie.srp.SrpListeners
import com.ellaro.rosie.srp.ui.SrpCellDeparture7AMHeaderViewHolder
import com.ellaro.rosie.srp.ui.SrpCellEarlierHeaderViewHolder
import com.ellaro.rosie.srp.ui.SrpCellFooterViewHolder
import com.ellaro.rosie.srp.ui.SrpCellHeaderViewHolder
import com.ellaro.rosie.srp.ui.SrpCellLaterHeaderViewHolder
import com.ellaro.rosie.srp.ui.SrpCellViewHolder
import com.ellaro.rosie.srp.ui.SrpDirectionModeViewHolder
import com.ellaro.rosie.srp.ui.SrpDisclaimerHeaderViewHolder
import com.ellaro.rosie.srp.ui.SrpLoadOffSiteHeaderViewHolder
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SrpAdapter(
    private val activity: Context,
    private val searchResultsViewModel: SearchResultsViewModel,
    val layoutManager: LinearLayoutManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setClickListeners runs, so holders created or bound before that receive null
     * listeners.
     */
    private var srpListeners: SrpListeners? = null
    /**
     * Activity-scoped, so any code asking the same activity for this class gets the same instance;
     * the cast throws if the context is not a BaseActivity.
     */
    private val searchMetaDataViewModel: SearchMetadataViewModel =
        ViewModelProviders.of(activity as BaseActivity).get(SearchMetadataViewModel::class.java)
    /**
     * Backing rows: each pair holds a cell type and, for results and disclaimers, its payload,
     * with null for the other headers. Only the diff subscription and clear change it.
     */
    private val items: ArrayList<Pair<SrpCellTypes, Any?>> = ArrayList()
    /**
     * Kept in the same order as the DISCLAIMER_HEADER rows, so a disclaimer row's position minus
     * headersBeforeDisclaimers indexes straight into this list.
     */
    val disclaimers = ArrayList<Disclaimer>()
    /**
     * The latest pending diff subscription, kept so the next update can dispose it first.
     */
    private var disposable: Disposable? = null
    private var compositeDisposable = CompositeDisposable()
    /**
     * Rows above the first disclaimer: 1 for the sort header alone, or 2 when a round trip adds
     * the direction header.
     */
    private var headersBeforeDisclaimers = 0

    /**
     * The journeys behind the current result rows, in the order given to setItemsAndDisclaimers.
     */
    val list: ArrayList<JourneyDetailsDto> = ArrayList()


    /**
     * The ordinal doubles as the RecyclerView view type, so reordering these constants changes the
     * view-type numbers.
     */
    enum class SrpCellTypes {
        RESULT_CELL, SORT_HEADER, DIRECTION_TRAVEL_MODE_HEADER,
        DEPARTURE_7AM_HEADER, EARLIER_HEADER, LATER_HEADER,
        DISCLAIMER_HEADER, FOOTER, OFFSITE_HEADER
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is an ordinal from getItemViewType; RESULT_CELL has no branch of its own and
        // falls through to the default cell. The earlier, later and 7 AM headers share one layout.
        return when (viewType) {
            SrpCellTypes.DEPARTURE_7AM_HEADER.ordinal -> {
                val departureHeaderCellView = inflater.inflate(
                    R.layout.srp_header_earlier_later_cell,
                    parent, false
                )
                SrpCellDeparture7AMHeaderViewHolder(departureHeaderCellView)
            }
            SrpCellTypes.EARLIER_HEADER.ordinal -> {
                val earlierHeaderView = inflater.inflate(
                    R.layout.srp_header_earlier_later_cell,
                    parent, false
                )
                SrpCellEarlierHeaderViewHolder(earlierHeaderView)
            }
            SrpCellTypes.LATER_HEADER.ordinal -> {
                val laterHeaderCellView = inflater.inflate(
                    R.layout.srp_header_earlier_later_cell,
                    parent, false
                )
                SrpCellLaterHeaderViewHolder(laterHeaderCellView)
            }
            SrpCellTypes.SORT_HEADER.ordinal -> {
                val sortHeaderCellView =
                    inflater.inflate(R.layout.srp_header_cell, parent, false)
                SrpCellHeaderViewHolder(sortHeaderCellView)
            }
            SrpCellTypes.DISCLAIMER_HEADER.ordinal -> {
                val disclaimerHeaderCellView = inflater.inflate(
                    R.layout.srp_disclaimer_header_layout,
                    parent, false
                )
                SrpDisclaimerHeaderViewHolder(disclaimerHeaderCellView, srpListeners)
            }
            SrpCellTypes.FOOTER.ordinal -> {
                val footerCellView = inflater.inflate(R.layout.srp_footer, parent, false)
                SrpCellFooterViewHolder(footerCellView)
            }
            SrpCellTypes.OFFSITE_HEADER.ordinal -> {
                val offsiteLoadCellView = inflater.inflate(
                    R.layout.srp_load_offsite_cell,
                    parent, false
                )
                // Tapping the off-site button asks the view model to poll for off-site results.
                SrpLoadOffSiteHeaderViewHolder(offsiteLoadCellView) { searchResultsViewModel.pollOffSiteResults() }
            }
            SrpCellTypes.DIRECTION_TRAVEL_MODE_HEADER.ordinal -> {
                val directionModePillsView =
                    inflater.inflate(R.layout.srp_header_direction_mode, parent, false)
                SrpDirectionModeViewHolder(directionModePillsView)
            }
            else -> {
                val cellView = inflater.inflate(R.layout.srp_cell, parent, false)
                // The lambda reads the header and disclaimer counts when it is called, so the
                // holder sees the values from the latest rebuild rather than those at creation.
                SrpCellViewHolder(cellView) {
                    headersBeforeDisclaimers + disclaimers.size
                }
            }
        }
    }

    fun setClickListeners(srpListeners: SrpListeners) {
        this.srpListeners = srpListeners
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not by the row pair; only the disclaimer and result
        // branches read from disclaimers or items.
        when (holder) {
            is SrpCellLaterHeaderViewHolder -> holder.bind(this, searchResultsViewModel)
            is SrpCellDeparture7AMHeaderViewHolder ->
                holder.bind(activity, searchResultsViewModel)
            is SrpCellEarlierHeaderViewHolder -> holder.bind(this, searchResultsViewModel)
            is SrpDirectionModeViewHolder ->
                holder.bind(
                    searchResultsViewModel.direction,
                    searchResultsViewModel.transportMode
                )
            is SrpCellHeaderViewHolder ->
                holder.bind(activity, srpListeners, searchResultsViewModel)
            is SrpCellFooterViewHolder -> {
            } // no-op
            is SrpLoadOffSiteHeaderViewHolder ->
                holder.bind(searchResultsViewModel.getFilteredOffSiteResultsQty())
            is SrpDisclaimerHeaderViewHolder -> {
                // Disclaimers follow the leading headers directly: on a round trip
                // headersBeforeDisclaimers is 2, so position 3 shows disclaimers[1].
                val disclaimer = disclaimers[position - headersBeforeDisclaimers]
                holder.bind(disclaimer)
            }
            else -> {
                val item = items[position]
                // The cast holds because only RESULT_CELL rows reach the default SrpCellViewHolder
                // branch.
                val journey = item.second as JourneyDetailsDto
                (holder as SrpCellViewHolder).bind(
                    journey, srpListeners,
                    searchResultsViewModel.transportMode,
                    searchResultsViewModel.direction,
                    searchMetaDataViewModel.searchMetadata.value,
                    searchResultsViewModel.isJourneySupportLiveUpdate(journey)
                )
            }
        }
    }


    /**
     * Converts an adapter position to a result index: one sort header, one earlier button when
     * enabled, then every disclaimer. With earlier enabled and two disclaimers, position 5 gives
     * 1. The direction header on round trips is subtracted too.
     */
    fun getSRPCellPositionFromRecyclerPosition(position: Int): Int {
        //Reduce by the sort header and, on round trips, the direction header
        var cellPosition = position - headersBeforeDisclaimers
        // The earlier flag is read at call time, not stored; !! throws when the tab metadata has
        // no value.
        if (searchResultsViewModel.searchTabMetadataDto.value!!.isEarlierEnabled)
        //Reduce 1 cos of earlier button
            cellPosition -= 1
        //Reduce by the number of disclaimer headers
        cellPosition -= this.disclaimers.size

        return cellPosition
    }


    /**
     * Counts every row, headers and footer included, not only the results.
     */
    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.first.ordinal
    }

    /**
     * Row order: optional direction header, sort header, disclaimers, optional earlier button,
     * results, optional later button, optional off-site button, footer. For example, a one-way
     * search with 2 disclaimers, earlier and later enabled, 3 results and no off-site button gives
     * 1+2+1+3+1+1 = 9 rows. Recomputes headersBeforeDisclaimers as a side effect.
     */
    fun rebuildCells(
        journeyDetails: List<JourneyDetailsDto>,
        disclaimers: List<Disclaimer>
    ): ArrayList<Pair<SrpCellTypes, Any?>> {
        // !! throws if the tab metadata LiveData has no value yet.
        val isEarlierEnabled = searchResultsViewModel.searchTabMetadataDto.value!!.isEarlierEnabled
        val isLaterEnabled = searchResultsViewModel.searchTabMetadataDto.value!!.isLaterEnabled
        val shouldShowOffsiteResultsButton = searchResultsViewModel.shouldShowOffsiteResultsButton()

        val cells = ArrayList<Pair<SrpCellTypes, Any?>>()

        // Reset first so that repeated rebuilds do not keep adding to the count.
        this.headersBeforeDisclaimers = 0
        if (searchResultsViewModel.isRoundTrip()) {
            cells.add(Pair(SrpCellTypes.DIRECTION_TRAVEL_MODE_HEADER, null))
            this.headersBeforeDisclaimers++
        }
        cells.add(Pair(SrpCellTypes.SORT_HEADER, null))
        this.headersBeforeDisclaimers++

        disclaimers.forEach { disclaimer ->
            cells.add(Pair(SrpCellTypes.DISCLAIMER_HEADER, disclaimer))
        }

        if (isEarlierEnabled) {
            cells.add(Pair(SrpCellTypes.EARLIER_HEADER, null))
        }
        journeyDetails.forEach { journey ->
            cells.add(Pair(SrpCellTypes.RESULT_CELL, journey))
        }

        if (isLaterEnabled) {
            cells.add(Pair(SrpCellTypes.LATER_HEADER, null))
        }

        if (shouldShowOffsiteResultsButton) {
            cells.add(Pair(SrpCellTypes.OFFSITE_HEADER, null))
        }
        cells.add(Pair(SrpCellTypes.FOOTER, null))
        return cells
    }

    fun setItemsAndDisclaimers(
        journeyDetails: List<JourneyDetailsDto>,
        disclaimers: List<Disclaimer>
    ) {

        val newDisclaimers = ArrayList<Disclaimer>()

        // Inbound searches show no disclaimers, so an empty list is passed on.
        if (searchResultsViewModel.direction != DirectionDto.inbound) {
            newDisclaimers.addAll(disclaimers)
        }
        val newCells = rebuildCells(journeyDetails, newDisclaimers)

        // Disposing the pending update keeps an older set of rows from overwriting these.
        disposable?.dispose()

        // calculateDiff runs when the argument to Single.just is evaluated, on the calling thread,
        // comparing the current items with newCells; the subscription then swaps the lists and
        // dispatches the result.
        disposable = Single.just(DiffUtil.calculateDiff(SrpAdapterItemsDiffCallback(this.items, newCells)))
            .applyIoScheduler()
            .subscribe { result ->
                list.clear()
                // The backing data must hold the new rows before dispatchUpdatesTo, because the
                // notify calls make RecyclerView read getItemCount and bind against the current
                // lists.
                items.clear()
                this.disclaimers.clear()

                list.addAll(journeyDetails)
                items.addAll(newCells)
                this.disclaimers.addAll(newDisclaimers)

                result.dispatchUpdatesTo(SrpAdapterListUpdateCallback(this))
            }

        compositeDisposable.add(disposable!!)
    }

    /**
     * Empties items as well, so getItemCount reports no rows.
     */
    fun clear() {
        // Every position disappears at once, hence the full refresh; headersBeforeDisclaimers
        // keeps its last value until the next rebuild.
        list.clear()
        items.clear()
        disclaimers.clear()
        notifyDataSetChanged()
    }
}
