/*
 * Turns a list of JourneyViewObject subtypes into the rows of a journey screen, giving each kind
 * its own holder. getItemViewType maps each object's class to a private constant, and also uses
 * transferType for airport transfers. onCreateViewHolder maps that constant to a holder factory
 * and passes on the constructor callbacks: the notification toggle goes to the plain header, the
 * transfer listener to both airport rows, and the navigate callback to segment rows. Items are
 * stored in the base adapter and reached through getItem, items, addItems and clearItems, and
 * refreshView swaps in a new list.
 */
package com.ellaro.rosie.bdp.ui.adapter

import android.view.ViewGroup
import com.ellaro.rosie.base.BaseRecyclerViewAdapter
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.DisclaimerViewHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.FromAirportViewHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.JourneyHeaderHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.JourneyHeaderWithLogoHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.JourneySegmentViewHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.RefreshViewHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.SpaceViewHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.SwitchSegmentViewHolder
import com.ellaro.rosie.bdp.ui.adapter.viewholder.ToAirportViewHolder
import com.ellaro.rosie.companion.model.AirportTransferViewObject
import com.ellaro.rosie.companion.model.DisclaimerObject
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.LiveJourneyViewHeaderViewObject
import com.ellaro.rosie.companion.model.LiveJourneyViewWithLogoHeaderViewObject
import com.ellaro.rosie.companion.model.RefreshViewObject
import com.ellaro.rosie.companion.model.SpaceViewObject
import com.ellaro.rosie.companion.model.SwitchSegmentViewObject
import com.ellaro.rosie.companion.v2.dto.MainStop
import timber.log.Timber

/**
 * The adapter never calls the callbacks itself. It only passes them to the holder factories that
 * take them.
 */
@Suppress("MagicNumber")
class JourneyViewAdapter(
    viewObjectList: List<JourneyViewObject>,
    private val notificationToggleListener: () -> Unit,
    private val airportTransferActionListener: AirportTransferActionListener,
    private val onNavigateButtonClicked: (MainStop, String, String?, String?, String?, String?) -> Unit
) : BaseRecyclerViewAdapter<JourneyViewObject, BaseViewHolder<JourneyViewObject>>(viewObjectList) {

    /**
     * An unknown view type produces an exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JourneyViewObject> = when (viewType) {
        VIEW_SEGMENT_JOURNEY -> JourneySegmentViewHolder.create(parent, onNavigateButtonClicked)
        VIEW_SEGMENT_SWITCH -> SwitchSegmentViewHolder.create(parent)
        VIEW_HEADER -> JourneyHeaderHolder.create(parent, notificationToggleListener)
        VIEW_HEADER_WITH_LOGO -> JourneyHeaderWithLogoHolder.create(parent)
        VIEW_REFRESH -> RefreshViewHolder.create(parent)
        VIEW_SPACE -> SpaceViewHolder.create(parent)
        VIEW_TO_AIRPORT -> ToAirportViewHolder.create(parent, airportTransferActionListener)
        VIEW_FROM_AIRPORT -> FromAirportViewHolder.create(parent, airportTransferActionListener)
        VIEW_DISCLAIMER -> DisclaimerViewHolder.create(parent)
        else -> throw Exception("Exception : Companion view adapter doesn't not $viewType type!")
    }

    /**
     * This when has no else branch, so the compiler requires a case for every subtype of
     * JourneyViewObject. A new subtype must be added here and also given a holder in
     * onCreateViewHolder, or creating its row throws.
     */
    @Suppress("ComplexMethod")
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is JourneySegmentViewObject -> VIEW_SEGMENT_JOURNEY
        is SwitchSegmentViewObject -> VIEW_SEGMENT_SWITCH
        is LiveJourneyViewHeaderViewObject -> VIEW_HEADER
        is LiveJourneyViewWithLogoHeaderViewObject -> VIEW_HEADER_WITH_LOGO
        is RefreshViewObject -> VIEW_REFRESH
        is SpaceViewObject -> VIEW_SPACE
        is AirportTransferViewObject -> if (item.transferType == "toAirport") {
            // Only an exact, case-sensitive match of "toAirport" picks this row. Any other
            // transferType value falls through to VIEW_FROM_AIRPORT.
            VIEW_TO_AIRPORT
        } else {
            VIEW_FROM_AIRPORT
        }
        is DisclaimerObject -> VIEW_DISCLAIMER
    }

    /**
     * A changed size or an empty current list replaces the items; with an equal size the stored
     * items are replaced as well and then redrawn.
     */
    fun refreshView(viewObjectList: List<JourneyViewObject>) {
        Timber.d("refresh")
        when {
            // With nothing stored yet there is nothing to clear, so the new list is simply added.
            items.isEmpty() -> {
                addItems(viewObjectList)
                notifyDataSetChanged()
            }
            // When the sizes differ, the old and new positions cannot line up, so the whole list
            // is replaced and redrawn.
            viewObjectList.size != items.size -> {
                clearItems()
                addItems(viewObjectList)
                notifyDataSetChanged()
            }
            else -> {
                // With equal sizes the items are still replaced. The loop notifies once per
                // segment, switch or header object, so two such objects cause two full redraws. If
                // the list holds none of them, no notification is sent.
                clearItems()
                addItems(viewObjectList)
                viewObjectList.forEachIndexed { _, newViewObject ->
                    when (newViewObject) {
                        is JourneySegmentViewObject -> notifyDataSetChanged()
                        is SwitchSegmentViewObject -> notifyDataSetChanged()
                        is LiveJourneyViewHeaderViewObject -> notifyDataSetChanged()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Callbacks for airport transfer rows, shared by the to-airport and from-airport holders. Each
     * call receives the row's AirportTransferViewObject.
     */
    interface AirportTransferActionListener {
        fun onNegativeButtonClick(viewObject: AirportTransferViewObject)
        fun onPositiveButtonClick(viewObject: AirportTransferViewObject)
        fun onShown(viewObject: AirportTransferViewObject)
    }
}

/**
 * These values are only compared within this file, so they must stay distinct but their order does
 * not matter.
 */
private const val VIEW_SEGMENT_JOURNEY = 1

private const val VIEW_SEGMENT_SWITCH = 2

private const val VIEW_HEADER = 3

private const val VIEW_HEADER_WITH_LOGO = 4

private const val VIEW_REFRESH = 5

private const val VIEW_TO_AIRPORT = 6

private const val VIEW_FROM_AIRPORT = 7

private const val VIEW_SPACE = 8

private const val VIEW_DISCLAIMER = 9
