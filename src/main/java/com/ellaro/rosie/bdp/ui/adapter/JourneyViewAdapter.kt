package com.ellaro.rosie.bdp.ui.adapter

import android.view.ViewGroup
import com.ellaro.rosie.base.BaseRecyclerViewAdapter
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.companion.model.AirportTransferViewObject
import com.ellaro.rosie.companion.model.DisclaimerObject
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.LiveJourneyViewHeaderViewObject
import com.ellaro.rosie.companion.model.LiveJourneyViewWithLogoHeaderViewObject
import com.ellaro.rosie.companion.model.RefreshViewObject
import com.ellaro.rosie.companion.model.SpaceViewObject
import com.ellaro.rosie.companion.model.SwitchSegmentViewObject
import timber.log.Timber

@Suppress("MagicNumber")
class JourneyViewAdapter(
    viewObjectList: List<JourneyViewObject>,
    private val notificationToggleListener: () -> Unit,
    private val airportTransferActionListener: AirportTransferActionListener,
    private val navigationListener: (
        webUrl: String?,
        journeyAppUrl: String?,
        webUrlLabel: String?,
        journeyAppUrlLabel: String?,
        isNotificationEnabled: Boolean,
        isNotificationPreviouslyEnabled: Boolean
    ) -> Unit
) : BaseRecyclerViewAdapter<JourneyViewObject, BaseViewHolder<JourneyViewObject>>(viewObjectList) {

    /**
     * Every view type produces an exception here, so subclasses or callers must supply the holders
     * for these types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JourneyViewObject> =
        throw Exception("Exception : Companion view adapter doesn't not $viewType type!")

    /**
     * The when has no else branch, so adding a new JourneyViewObject subtype stops this from
     * compiling until it is mapped to a view type.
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
            VIEW_TO_AIRPORT
        } else {
            VIEW_FROM_AIRPORT
        }
        is DisclaimerObject -> VIEW_DISCLAIMER
    }

    /**
     * A changed size or an empty current list replaces the items; with an equal size the stored
     * items stay as they are and are only redrawn.
     */
    fun refreshView(viewObjectList: List<JourneyViewObject>) {
        Timber.d("refresh")
        when {
            // An empty current list is filled directly without clearing first.
            items.isEmpty() -> {
                addItems(viewObjectList)
                notifyDataSetChanged()
            }
            viewObjectList.size != items.size -> {
                clearItems()
                addItems(viewObjectList)
                notifyDataSetChanged()
            }
            else -> viewObjectList.forEachIndexed { _, newViewObject ->
                when (newViewObject) {
                    is JourneySegmentViewObject -> notifyDataSetChanged()
                    is SwitchSegmentViewObject -> notifyDataSetChanged()
                    is LiveJourneyViewHeaderViewObject -> notifyDataSetChanged()
                    else -> {}
                }
            }
        }
    }

    /**
     * Handles the buttons and display of an airport transfer row.
     */
    interface AirportTransferActionListener {
        fun onNegativeButtonClick(viewObject: AirportTransferViewObject)
        fun onPositiveButtonClick(viewObject: AirportTransferViewObject)
        fun onShown(viewObject: AirportTransferViewObject)
    }
}

private const val VIEW_SEGMENT_JOURNEY = 1

private const val VIEW_SEGMENT_SWITCH = 2

private const val VIEW_HEADER = 3

private const val VIEW_HEADER_WITH_LOGO = 4

private const val VIEW_REFRESH = 5

private const val VIEW_TO_AIRPORT = 6

private const val VIEW_FROM_AIRPORT = 7

private const val VIEW_SPACE = 8

private const val VIEW_DISCLAIMER = 9
