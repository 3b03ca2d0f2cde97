/*
 * Turns what happens in the return-journey bottom sheet into analytics events. Each public method
 * builds a ContentViewEvent for Page.HOME, using SHOWN for things displayed and CLICK for user
 * actions, with a label picked from its argument. It then hands the event through sendEvent to the
 * injected BigBrother tracker. No state is kept, so the methods can be called in any order.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet

import androidx.lifecycle.ViewModel
import com.ellaro.rosie.home.usecase.ReturnJourneyType
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page

class ReturnPromptViewModel(private val bigBrother: BigBrother) : ViewModel() {

    fun onFOMOBannerShown() {
        sendEvent(
            ContentViewEvent(
                category = Page.HOME,
                action = Action.SHOWN,
                label = "return-journey-dialog-fomo"
            )
        )
    }

    fun onUrgencyLabelShown() {
        sendEvent(
            ContentViewEvent(
                category = Page.HOME,
                action = Action.SHOWN,
                label = "return-journey-dialog-urgency"
            )
        )
    }


    /**
     * Only PostBooking gets the post-booking label; every other ReturnJourneyType is reported as
     * post-arrival.
     */
    fun showDialogType(type: ReturnJourneyType) {
        sendEvent(
            ContentViewEvent(
                category = Page.HOME,
                action = Action.SHOWN,
                label = if (type == ReturnJourneyType.PostBooking) "return-journey-dialog-post-booking" else "return-journey-dialog-post-arrival"
            )
        )
    }

    fun onFindReturnTicketButtonClicked() {
        sendEvent(
            ContentViewEvent(
                category = Page.HOME,
                action = Action.CLICK,
                label = "return-journey-dialog|find-ticket-button"
            )
        )
    }

    /**
     * True means the explicit dismiss button was pressed; false gets the plain dismiss label.
     */
    fun dismissButtonClicked(dismissButton: Boolean) {
        sendEvent(
            ContentViewEvent(
                category = Page.HOME,
                action = Action.CLICK,
                label = if (dismissButton) "return-journey-dialog|dismiss-button" else "return-journey-dialog|dismiss"
            )
        )
    }

    /**
     * The when covers every FieldType, so adding an enum constant breaks compilation here until it
     * is given a label.
     */
    fun onFieldModified(fieldType: FieldType) {
        sendEvent(
            ContentViewEvent(
                category = Page.HOME,
                action = Action.CLICK,
                label = when (fieldType) {
                    FieldType.Departure -> "return-journey-dialog|departure-field"
                    FieldType.Arrival -> "return-journey-dialog|arrival-field"
                    FieldType.ReturnDate -> "return-journey-dialog|return-date-field"
                }
            )
        )
    }

    /**
     * Every event reaches the tracker through here; it is public, so callers can also send events
     * they build themselves.
     */
    fun sendEvent(contentViewEvent: ContentViewEvent) {
        bigBrother.track(contentViewEvent)
    }


}
