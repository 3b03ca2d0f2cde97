/*
 * Sends the disclaimer bottom sheet's analytics through BigBrother: a shown event and a pager
 * swipe event. Both build a ContentViewEvent for the search results page with property
 * bottom-sheet and the search and result summary contexts. The two events differ only in the
 * action.
 */
package com.ellaro.rosie.srp.ui.disclaimers

import androidx.lifecycle.ViewModel

import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

class SrpDisclaimerViewModel(private val bigBrother: BigBrother) : ViewModel() {

    /**
     * propertyValue becomes the event label, such as live-updates or mobile-ticket as passed by
     * SrpDisclaimerFragment.
     */
    fun sendBottomSheetShownEvent(propertyValue: String) {
        bigBrother.track(
            ContentViewEvent(
                category = Page.SEARCH_RESULTS,
                action = Action.SHOWN,
                property = "bottom-sheet",
                label = propertyValue,
                includedContexts = listOf(
                    SnowplowContextType.SEARCH,
                    SnowplowContextType.SEARCH_RESULT_SUMMARY
                )
            )
        )
    }

    /**
     * This is called only for LIVE_UPDATE sheets, with the label of the page just selected.
     */
    fun sendViewPagerSwipeEvent(propertyValue: String) {
        bigBrother.track(
            ContentViewEvent(
                category = Page.SEARCH_RESULTS,
                action = Action.SWIPE,
                property = "bottom-sheet",
                label = propertyValue,
                includedContexts = listOf(
                    SnowplowContextType.SEARCH,
                    SnowplowContextType.SEARCH_RESULT_SUMMARY
                )
            )
        )
    }
}
