/*
 * Shows a confirmation dialog that, once the user confirms, activates each ticket in the list
 * through the view model and then closes. onCreate inflates the layout, injects the fields,
 * reports that the dialog was shown and wires up the close and activate links. On confirm, flatMap
 * subscribes to every activation request, and the responses are gathered and passed through
 * applyIoScheduler. One success is counted per response with a non-empty activationDate. Whether
 * the requests succeed or fail, the button is restored and the dialog is dismissed.
 */
package com.ellaro.rosie.tickets.mticket.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.ui.ProgressIndicatorButton
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject

/**
 * The Disposable returned by subscribe is not kept, and this suppression allows that.
 */
@SuppressLint("CheckResult")
class ActivateTicketConfirmationDialog(
    context: Context,
    private var mTicketsDtoList: ArrayList<MTicketDto>,
    val mTicketsViewModel: MTicketsViewModel
) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    @JvmField
    @Inject
    var bigBrother: BigBrother? = null
    /**
     * Stops a second tap from starting another batch of activations while one is running; it is
     * reset only in doFinally.
     */
    private var isActivateButtonClicked = false

    @JvmField
    @Inject
    var locale: Locale? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activate_mticket_confirmation_dialog)
        (context.applicationContext as HasDeprecatedInjector).applicationGraph.inject(this)

        mTicketsViewModel.onActivateTicketConfirmationDialogShown()
        mTicketsViewModel.sendUserInteractionEvent(null, null, "activate", null)

        findViewById<ImageView>(R.id.mticket_dialog_close).setOnClickListener {
            mTicketsViewModel.sendUserInteractionEvent(null, null, "dialog-activate|dismiss", null)
            dismiss()
        }

        findViewById<TextView>(R.id.activateLink).setOnClickListener {
            if (!isActivateButtonClicked) {
                mTicketsViewModel.sendUserInteractionEvent(
                    null,
                    null,
                    "dialog-activate|confirm",
                    null
                )
                enableLoading(true)
                isActivateButtonClicked = true
                // flatMap may emit responses out of list order, and toList waits for all of them.
                // If one request fails, doOnSuccess is skipped and the empty error handler drops
                // the error.
                Observable.fromIterable(mTicketsDtoList)
                    .flatMap { mTicketsViewModel.activateTicket(it.ticketReference).toObservable() }
                    .toList()
                    .applyIoScheduler()
                    .doOnSuccess { activationResponses ->
                        activationResponses
                            .filter { it.activationDate.isNotEmpty() }
                            .forEach { _ -> mTicketsViewModel.onActivateTicketSuccess() }
                    }
                    .doFinally {
                        enableLoading(false)
                        dismiss()
                        isActivateButtonClicked = false
                    }
                    .subscribe({ }, { })

            }
        }
    }

    fun enableLoading(isLoading: Boolean) {
        if(isLoading) {
            // Clears the label while the button shows its loading state.
            findViewById<TextView>(R.id.activateLink).text = ""
            findViewById<ProgressIndicatorButton>(R.id.activateButton).startLoading()
        }else {
            findViewById<TextView>(R.id.activateLink).setText(R.string.mTicket_activate_button)
            findViewById<ProgressIndicatorButton>(R.id.activateButton).stopLoading()
        }

        findViewById<TextView>(R.id.activateLink).isEnabled = !isLoading
    }

    init {
        window!!.setWindowAnimations(R.style.UserRatingDialogAnimations)
        setCancelable(true)

    }
}
