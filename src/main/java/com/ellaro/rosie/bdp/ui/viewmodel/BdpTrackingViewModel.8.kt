package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.ui.FragmentId
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Click and view handlers for the booking details screen; each gathers its extra context
 * on the IO dispatcher and then sends a tracking event.
 */
internal const val GETS_MODULE = "manage-booking-section"

private const val LABEL_HOW_POPUP = "how-ticket-works"
private const val LABEL_FAILED_RESEND = "failed-send"
private const val LABEL_SUCCESSFUL_RESEND = "success-send"
private const val LABEL_VIEW_CONFIRMATION_GETS = "view-confirmation"
private const val LABEL_RESEND_CONFIRMATION_GETS = "resend-confirmation"
private const val LABEL_COPY_PNR = "copy-pnr"

class BdpTrackingViewModel(
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Must be set before any handler runs; onHowItWorksShown reads it directly and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    private lateinit var bookingDetailsUiModel: BookingDetailsUiModel
    /**
     * Every handler except onHowItWorksShown reads this to pick the page, so it must be assigned
     * before those handlers run or they throw UninitializedPropertyAccessException.
     */
    private lateinit var selectedFragmentId: FragmentId

    fun onResendEmailButtonClick() {
        // Work runs in viewModelScope, so an event still being built is dropped if the ViewModel
        // is cleared first.
        viewModelScope.launch(ioDispatcher) {
            // Order is fixed: the contexts appended by resendButtonContexts come first, then the
            // single extra item, so consumers can rely on the extra being last.
            val contexts = buildList {
                withContext(ioDispatcher) {
                    resendButtonContexts(this@buildList)
                }
                add(withContext(ioDispatcher) { resendButtonExtra() })
            }
            val event = ContentViewEvent(
                page = getTabCategory(selectedFragmentId),
                action = Action.CLICK,
                label = "$GETS_MODULE|$LABEL_RESEND_CONFIRMATION_GETS",
                eventContext = contexts
            )
            sendEvent(event)
        }
    }

    fun onResendEmailResponseShown(status: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val contexts = buildList {
                withContext(ioDispatcher) {
                    resendEmailShownContexts(this@buildList)
                }
                add(withContext(ioDispatcher) { resendEmailShownExtra() })
            }
            val event = ContentViewEvent(
                page = getTabCategory(selectedFragmentId),
                action = Action.SHOWN,
                label = "$GETS_MODULE|${LABEL_RESEND_CONFIRMATION_GETS}",
                value = if (status) LABEL_SUCCESSFUL_RESEND else LABEL_FAILED_RESEND,
                eventContext = contexts
            )
            sendEvent(event)
        }
    }

    fun onConfirmationButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = buildList {
                withContext(ioDispatcher) {
                    confirmationContexts(this@buildList)
                }
                add(withContext(ioDispatcher) { confirmationExtra() })
            }
            val event = ContentViewEvent(
                page = getTabCategory(selectedFragmentId),
                action = Action.CLICK,
                label = "$GETS_MODULE|$LABEL_VIEW_CONFIRMATION_GETS",
                eventContext = contexts
            )
            sendEvent(event)
        }
    }

    fun onCopyPnrButtonClick() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = buildList {
                withContext(ioDispatcher) {
                    copyPnrContexts(this@buildList)
                }
                add(withContext(ioDispatcher) { copyPnrExtra() })
            }
            val event = ContentViewEvent(
                page = getTabCategory(selectedFragmentId),
                action = Action.CLICK,
                label = "$GETS_MODULE|$LABEL_COPY_PNR",
                eventContext = contexts
            )
            sendEvent(event)
        }
    }

    /**
     * Unlike the other handlers, this one always reports Page.BDP_TICKET rather than the page of
     * the selected fragment.
     */
    fun onHowItWorksShown() {
        viewModelScope.launch(ioDispatcher) {
            val contexts = buildList {
                withContext(ioDispatcher) {
                    howItWorksContexts(this@buildList)
                }
                add(withContext(ioDispatcher) { howItWorksExtra() })
                val liveContexts = withContext(ioDispatcher) {
                    howItWorksLiveContexts(this@BdpTrackingViewModel)
                }
                // A null result adds nothing, so the event may carry fewer contexts; each non-null
                // item is appended after the base and extra contexts, keeping that order.
                liveContexts?.forEach(::add)
                val mticketExtra = withContext(ioDispatcher) {
                    howItWorksMticket(this@BdpTrackingViewModel)
                }
                // Appended last, only when non-null, so the context list length varies by ticket.
                mticketExtra?.let(::add)
            }
            val event = ContentViewEvent(
                page = Page.BDP_TICKET,
                action = Action.SHOWN,
                label = LABEL_HOW_POPUP,
                value = bookingDetailsUiModel.ticketType.trackingName,
                eventContext = contexts
            )
            sendEvent(event)
        }
    }

}
