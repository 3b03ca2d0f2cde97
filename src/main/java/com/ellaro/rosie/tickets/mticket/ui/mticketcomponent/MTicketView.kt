/*
 * Shows one mobile ticket's code image and activate button according to the ticket's state.
 * setTicketWithState first refreshes the header and footer through the base view, then branches on
 * the state. A Downloaded ticket shows a placeholder QR image and an activate button that opens a
 * confirmation dialog. An Activated or Used ticket shows the stored ticket file decoded as a
 * bitmap, and falls back to showQrFailedView when there is no file or it won't decode.
 */
package com.ellaro.rosie.tickets.mticket.ui.mticketcomponent

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Used
import com.ellaro.rosie.tickets.mticket.ui.ActivateTicketConfirmationDialog

class MTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet): MTicketBaseView(context, attrs) {

    /**
     * Can be called again on the same view, so each branch sets visibility and enabled state
     * explicitly rather than relying on earlier values.
     */
    override fun setTicketWithState(mticket: MTicketDto, mTicketsViewModel: MTicketsViewModel) {
        updateHeaderState(mticket)
        updateFooterState(mticket)
        val ticketState = mticket.state
        if (ticketState is Downloaded) {

            // The button is live only when the view model reports the ticket reference as valid
            // now; otherwise it stays visible but disabled and faded.
            if (mTicketsViewModel.isValidNow(mticket.ticketReference)) {
                // The dialog takes a list of tickets, so this single ticket is wrapped in a
                // one-element list.
                val mTicketList = arrayListOf(mticket)
                val confirmationDialog = ActivateTicketConfirmationDialog(context, mTicketList, mTicketsViewModel)
                // Any dismissal, whether confirmed or cancelled, asks the view model to resync
                // this booking so the new state can come back through a later call.
                confirmationDialog.setOnDismissListener {
                    mTicketsViewModel.syncMticket(mticket.bookingCompositeKey)
                }
                findViewById<TextView>(R.id.mticket_activate_button).setOnClickListener {
                    confirmationDialog.show()
                }
                // Restores the enabled look that the invalid branch below may have set on an
                // earlier call.
                findViewById<TextView>(R.id.mticket_activate_button).setBackgroundResource(R.drawable.card_coral_with_corners)
                findViewById<TextView>(R.id.mticket_activate_button).isEnabled = true
                findViewById<TextView>(R.id.mticket_activate_button).invalidate()

            } else {
                findViewById<TextView>(R.id.mticket_activate_button).isEnabled = false
                findViewById<TextView>(R.id.mticket_activate_button).setBackgroundResource(R.drawable.card_coral_with_corners_faded)
            }
            findViewById<TextView>(R.id.mticket_activate_button).visibility = VISIBLE
            findViewById<ImageView>(R.id.mticket_code).visibility = VISIBLE
            findViewById<TextView>(R.id.mticketCodeError).visibility = View.GONE
            findViewById<ImageView>(R.id.mticket_code).setImageResource(R.drawable.ic_mticket_qrcode)
        } else if (ticketState is Activated || ticketState is Used) {

            val ticketFile = mticket.ticketFile
            if (ticketFile != null) {
                mTicketsViewModel.sendLog("Ticket is ${mticket.state}", "File path ${ticketFile.absolutePath}")
                // BitmapFactory.decodeFile returns null when the file can't be decoded, which
                // leads to the failed view below.
                val bitmap = BitmapFactory.decodeFile(ticketFile.absolutePath)
                if (bitmap != null) {
                    findViewById<ImageView>(R.id.mticket_code).visibility = VISIBLE
                    findViewById<TextView>(R.id.mticketCodeError).visibility = View.GONE
                    findViewById<ImageView>(R.id.mticket_code).setImageBitmap(bitmap)
                } else {
                    mTicketsViewModel.sendLog("Ticket is ${mticket.state}", "Failed to decode the file")
                    showQrFailedView(mTicketsViewModel)
                }
            } else {
                mTicketsViewModel.sendLog("Ticket is ${mticket.state}", "ticket file path is empty")
                showQrFailedView(mTicketsViewModel)
            }
            // Activated and Used tickets can't be activated again, so the whole button container
            // is removed.
            findViewById<FrameLayout>(R.id.mticket_activate_button_layout).visibility = View.GONE
        } else {

            findViewById<ImageView>(R.id.mticket_code).setImageResource(R.drawable.ic_mticket_qrcode)
            findViewById<TextView>(R.id.mticket_activate_button).visibility = VISIBLE
            findViewById<TextView>(R.id.mticketCodeError).visibility = View.GONE
        }
    }

    /**
     * Logs the failure through the view model, then swaps the code for the error text. INVISIBLE
     * keeps the image's space in the layout so the card doesn't shift.
     */
    fun showQrFailedView(mTicketsViewModel: MTicketsViewModel) {
        mTicketsViewModel.sendFailedQrViewShownEvent()
        findViewById<ImageView>(R.id.mticket_code).visibility = INVISIBLE
        findViewById<TextView>(R.id.mticketCodeError).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mticket_activate_button).visibility = View.GONE
    }
}
