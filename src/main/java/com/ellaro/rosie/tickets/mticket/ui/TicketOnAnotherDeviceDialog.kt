/*
 * Shows a notice that a ticket is held on another device, with close, confirm and customer-support
 * actions. Its appearance and each action are tracked through one of two view models: the assigned
 * MTicketsViewModel under Page.BDP when it holds a booking reservation, otherwise the
 * activity-scoped tracking view model. Close and confirm only record the event and dismiss, while
 * support opens the in-app browser and leaves the dialog open.
 */
package com.ellaro.rosie.tickets.mticket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.AnotherDeviceDialogTrackingViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.ActivateMticketAnotherDeviceDialogBinding
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tracking.analytics.event.base.Page
import dagger.android.support.DaggerDialogFragment

class TicketOnAnotherDeviceDialog : DaggerDialogFragment() {
  private lateinit var binding: ActivateMticketAnotherDeviceDialogBinding

  /**
   * Scoped to the host activity, so it is shared with the activity and outlives this dialog.
   */
  private val dialogViewModel: AnotherDeviceDialogTrackingViewModel by activityViewModels()

  /**
   * Must be assigned before the view is created, since onViewCreated reads it at once; an unset
   * value throws UninitializedPropertyAccessException.
   */
  lateinit var mTicketsViewModel: MTicketsViewModel

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = ActivateMticketAnotherDeviceDialogBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

    // Recorded before the listeners are attached, and again whenever the view is recreated.
    onDialogShown()
    binding.mticketDialogClose.setOnClickListener {
      onDialogDismiss()
      dismiss()
    }

    binding.confirmLink.setOnClickListener {
      onDialogConfirmClicked()
      dismiss()
    }
    binding.customerSupport.setOnClickListener {
      onDialogCustomerSupportClicked()
      val url = resources.getString(R.string.customer_service_url_rename)
      IntentHelper.openInAppBrowser(
          context,
          getString(R.string.mticket_ownership_alert_support),
          url,
          true)
    }
  }

  /**
   * All four helpers choose the tracker the same way: a non-null booking reservation sends a
   * dialog-move-info label through mTicketsViewModel, otherwise the matching dialogViewModel
   * method runs.
   */
  private fun onDialogCustomerSupportClicked() {
    if (mTicketsViewModel.getBookingReservation() != null) {
      mTicketsViewModel.sendUserInteractionEvent(Page.BDP, label = "dialog-move-info|support")
    } else {
      dialogViewModel.onDialogCustomerSupportClicked()
    }
  }

  private fun onDialogConfirmClicked() {
    if (mTicketsViewModel.getBookingReservation() != null) {
      mTicketsViewModel.sendUserInteractionEvent(Page.BDP, label = "dialog-move-info|confirm")
    } else {
      dialogViewModel.onDialogConfirmClicked()
    }
  }

  private fun onDialogDismiss() {
    if (mTicketsViewModel.getBookingReservation() != null) {
      mTicketsViewModel.sendUserInteractionEvent(Page.BDP, label = "dialog-move-info|dismiss")
    } else {
      dialogViewModel.onDialogDismiss()
    }
  }

  private fun onDialogShown() {
    if (mTicketsViewModel.getBookingReservation() != null) {
      mTicketsViewModel.onTicketOnAnotherDeviceDialogShown()
    } else {
      dialogViewModel.onDialogShown()
    }
  }
}
