/*
 * Backs the voucher bottom sheet by resolving two position ids into a from/to pair published
 * through fromToPosition, copying the voucher code to the clipboard, and reporting sheet
 * interactions to bigBrother. Position lookups go through suggestorRepository as two Singles
 * joined with zip, and each subscription is added to compositeDisposable. Every tracking call
 * passes through sendEvent with Page.HOME and the booking id.
 */
package com.ellaro.rosie.home.voucher.voucher_modal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.DisposableManager
import com.ellaro.rosie.shared.util.plusAssign
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import io.reactivex.Single

class VoucherModalViewModel(private val bigBrother: BigBrother, private val suggestorRepository: SuggestorRepository) : ViewModel() {
    /**
     * Receives the origin and destination only when both lookups succeed; otherwise it keeps
     * whatever value it held before.
     */
    val fromToPosition: MutableLiveData<Pair<PositionDto, PositionDto>> = MutableLiveData()
    private val compositeDisposable = DisposableManager()

    /**
     * Single.zip waits for both lookups, and if either one fails, the combined Single fails and no
     * pair is emitted.
     */
    private fun getPositionsByIds(fromPositionId: Long, toPositionId: Long): Single<Pair<PositionDto, PositionDto>> {
        val fromPositionObs = suggestorRepository.getPositionById(fromPositionId)
        val toPositionObs = suggestorRepository.getPositionById(toPositionId)
        // Both lookups are joined into one list: first entry is the origin, second the destination
        val toPositionFilledObs = Single.zip(
            fromPositionObs,
            toPositionObs,
            { p1, p2 -> p1 + p2 }
        )
        // Takes the first two entries of the concatenated list, so with one entry from each
        // lookup, index 0 is the origin and index 1 the destination.
        return toPositionFilledObs.map { Pair(it[0], it[1]) }
    }

    fun getBookingTransactionPositions(fromId: String, toId: String) {
        // An id that doesn't parse as Long, such as "12a", makes the method return before any
        // lookup starts, leaving fromToPosition unchanged.
        val fromPositionId: Long = fromId.toLongOrNull() ?: return
        val toPositionId: Long = toId.toLongOrNull() ?: return

        // Failures are ignored here; fromToPosition is only set on success, so observers see
        // nothing when a lookup fails.
        compositeDisposable += getPositionsByIds(fromPositionId, toPositionId)
            .applyIoScheduler()
            .doOnSuccess { pair -> fromToPosition.value = pair }
            .subscribe({ }, { })
    }

    /**
     * Puts the voucher code on the primary clipboard under COPY_VOUCHER_CODE_LABEL and then logs
     * the copy click. The context must be able to supply the clipboard service.
     */
    fun onCopyClicked(context: Context, voucherDto: VoucherDto, bookingId: String) {
        val clipboard: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(COPY_VOUCHER_CODE_LABEL, voucherDto.voucherCode)
        clipboard.setPrimaryClip(clip)
        sendEvent(ContentViewEvent(Page.HOME, Action.CLICK, "voucher-bottom-sheet-modal_copy-cta", bookingId))
    }

    fun onSearchClicked(bookingId: String) {
        sendEvent(ContentViewEvent(Page.HOME, Action.CLICK, "voucher-bottom-sheet-modal_search-cta", bookingId))
    }

    fun onTermsClicked(bookingId: String) {
        sendEvent(ContentViewEvent(Page.HOME, Action.CLICK, "voucher-bottom-sheet-modal_terms", bookingId))
    }

    fun sendSheetShownEvent(bookingId: String) {
        // Unlike the click handlers, this uses Action.SHOWN and the bare sheet name as its label.
        sendEvent(ContentViewEvent(Page.HOME, Action.SHOWN, "voucher-bottom-sheet-modal", bookingId))
    }

    /**
     * Public, so callers can log events other than the four built here. The event is handed to
     * bigBrother as given.
     */
    fun sendEvent(contentViewEvent: ContentViewEvent) {
        bigBrother.track(contentViewEvent)
    }
}
