/*
 * Confirmation dialog with a confirm link, a dismiss link and a close icon, each of which reports
 * to the activity-scoped MoveDialogTrackingViewModel. Confirm passes the click to the listener
 * given at construction. enableLoading(true) sets a flag that puts the button into its progress
 * state and makes later confirm taps skip that listener, and enableLoading(false) clears it.
 * Dismiss and close report a cancel and then dismiss the dialog.
 */
package com.ellaro.rosie.bdp.ui.mticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.MoveDialogTrackingViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.ProgressIndicatorButton
import dagger.android.support.DaggerDialogFragment

class MoveMTicketDialog(private val confirmClicked: View.OnClickListener = View.OnClickListener { }) : DaggerDialogFragment() {

    private val moveDialogTrackingViewModel: MoveDialogTrackingViewModel by activityViewModels()

    private var isReleaseButtonClicked = false

    // The view must exist, because requireView throws before onCreateView has returned and after
    // the view is destroyed. Passing true blanks the confirm label, starts the releaseButton
    // indicator and disables the link. Passing false restores the move label and stops the
    // indicator.
    fun enableLoading(isLoading: Boolean) {
        isReleaseButtonClicked = isLoading

        val confirmButton = requireView().findViewById<Button>(R.id.confirmLink)
        if (isLoading) {
            confirmButton.text = ""
            requireView().findViewById<ProgressIndicatorButton>(R.id.releaseButton).startLoading()
        } else {
            confirmButton.setText(R.string.mticket_release_alert_move)
            requireView().findViewById<ProgressIndicatorButton>(R.id.releaseButton).stopLoading()
        }

        requireView().findViewById<Button>(R.id.confirmLink).isEnabled = !isLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.cmpn_move_mticket_to_another_device_dialog,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NewApi", "ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.let {
            // The window background is made transparent so that only the inflated layout's own
            // drawing shows around the content.
            dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

            requireView().findViewById<Button>(R.id.confirmLink).setOnClickListener {
                // The success event is reported on every tap, before the in-progress check, so it
                // fires even when the listener is skipped.
                moveDialogTrackingViewModel.onReleaseTicketDialogSuccess()
                // Ignore further confirmations while a release is already in progress
                if (!isReleaseButtonClicked) {
                    confirmClicked.onClick(it)
                }
            }

            requireView().findViewById<ImageView>(R.id.mticket_dialog_close)
                .setOnClickListener {
                    moveDialogTrackingViewModel.onReleaseTicketDialogCancel()
                    dismiss()
                }

            requireView().findViewById<TextView>(R.id.dismissLink).setOnClickListener {
                moveDialogTrackingViewModel.onReleaseTicketDialogCancel()
                dismiss()
            }

            // The shown event is reported once per view creation, after all three click handlers
            // are attached.
            moveDialogTrackingViewModel.onReleaseTicketDialogShown()
        }
    }
}
