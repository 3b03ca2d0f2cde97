/*
 * Shows a confirmation dialog that, on confirm, releases each ticket the view model lists and
 * reports the combined outcome to the caller. Callers chain setOnSuccessListener and
 * setOnErrorListener before showing it, and onCreate wires the buttons to tracking events and to
 * the release stream. A flag shared by the confirm handler and the stream's final step keeps one
 * release run at a time, while enableLoading swaps the confirm text for a spinner.
 */
package com.ellaro.rosie.tickets.mticket.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.MoveMticketToAnotherDeviceDialogBinding
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import io.reactivex.Observable

class MoveMticketDialog(context: Context, var mTicketsViewModel: MTicketsViewModel?) :
  Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

  private lateinit var binding: MoveMticketToAnotherDeviceDialogBinding

  /**
   * Set on the first confirm tap and cleared only in doFinally, so taps during a running release
   * start no second run.
   */
  private var isReleaseButtonClicked: Boolean = false

  private var onErrorListener: OnErrorListener? = null
  private var onSuccessListener: OnSuccessListener? = null

  init {
    window!!.setWindowAnimations(R.style.UserRatingDialogAnimations)
    setCancelable(true);
  }

  /**
   * Wraps the lambda in an OnErrorListener and returns this for chaining; a later call replaces
   * the earlier listener.
   */
  fun setOnErrorListener(onError: () -> Unit): MoveMticketDialog {
    this.onErrorListener =
        object : OnErrorListener {
          override fun onError() {
            onError.invoke()
          }
        }
    return this
  }

  fun setOnSuccessListener(onSuccess: () -> Unit): MoveMticketDialog {
    this.onSuccessListener =
        object : OnSuccessListener {
          override fun onSuccess() {
            onSuccess.invoke()
          }
        }
    return this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = MoveMticketToAnotherDeviceDialogBinding.inflate(layoutInflater)
    setContentView(binding.root)

    (context.applicationContext as HasDeprecatedInjector).applicationGraph.inject(this)

    binding.mticketDialogClose.setOnClickListener {
      mTicketsViewModel?.sendUserInteractionEvent(label = "dialog-move-confirm|dismiss")
      dismiss()
    }
    binding.confirmLink.setOnClickListener {
      mTicketsViewModel?.sendUserInteractionEvent(label = "dialog-move-confirm|confirm")
      if (!isReleaseButtonClicked) {
        enableLoading(true)
        // Each release is turned into a single-item Observable so flatMap can merge them;
        // doOnComplete fires only once every release finishes, at once for an empty list, while
        // the first failure fires doOnError and ends the stream; the empty error consumer keeps
        // that failure away from RxJava's global error handler.
        isReleaseButtonClicked = true
        // Release every ticket on this device, then report the outcome and close the dialog
        Observable.fromIterable(mTicketsViewModel?.getTicketsList())
            .flatMap { ticket ->
              mTicketsViewModel
                  ?.releaseTicket(ticket.ticketReference)
                  ?.toSingleDefault(0)
                  ?.toObservable()
            }
            .applyIoScheduler()
            .doOnComplete { onSuccessListener?.onSuccess() }
            .doOnError { onErrorListener?.onError() }
            .doFinally {
              // Runs after success or failure alike, so every run ends with the dialog closed.
              enableLoading(false)
              dismiss()
              isReleaseButtonClicked = false
            }
            .subscribe({}, {})
      }
    }
    binding.dismissLink.setOnClickListener {
      mTicketsViewModel?.sendUserInteractionEvent(label = "dialog-move-confirm|dismiss")
      dismiss()
    }
    mTicketsViewModel?.onMoveMticketDialogShown()
  }

  /**
   * Blanks the confirm text so the release button's spinner shows, and disables confirm until
   * loading ends.
   */
  private fun enableLoading(isLoading: Boolean) {
    if (isLoading) {
      binding.confirmLink.text = ""
      binding.releaseButton.startLoading()
    } else {
      binding.confirmLink.setText(R.string.mticket_release_alert_move)
      binding.releaseButton.stopLoading()
    }
    binding.confirmLink.isEnabled = !isLoading
  }

  interface OnErrorListener {
    fun onError()
  }

  interface OnSuccessListener {
    fun onSuccess()
  }
}
