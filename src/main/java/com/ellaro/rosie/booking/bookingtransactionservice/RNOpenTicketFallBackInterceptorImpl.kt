/*
 * Opens the PDF ticket for a booking in an outside viewer app, through the
 * RNOpenTicketFallBackInterceptor interface. openTicketViewer saves the booking id and activity in
 * fields, then calls openPDFFile. openPDFFile builds a content URI from the activity's package
 * name and the id, and starts an ACTION_VIEW intent that has read permission on that URI.
 */
package com.ellaro.rosie.booking.bookingtransactionservice

import android.content.Intent
import android.net.Uri
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor
import timber.log.Timber

class RNOpenTicketFallBackInterceptorImpl : RNOpenTicketFallBackInterceptor {

    lateinit var bookingId: String
    lateinit var activity: BaseActivity

    override fun openTicketViewer(bookingId: String, activity: BaseActivity) {

        this.bookingId = bookingId
        this.activity = activity

        openPDFFile(bookingId)
    }

    fun openPDFFile(bookingId: String){
        try {
            // Create the URI of the file to be viewed
            val fileURI = "content://${activity?.packageName}.tickets.PdfContentProvider/$bookingId"

            // Create an Intent to start the PDF viewer
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.type = "application/pdf"
            viewIntent.data = Uri.parse(fileURI)

            // Set the flags for the intent
            viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            // The viewer opens only if the activity is not destroyed and hasAppFor accepts the
            // intent. Otherwise nothing happens, and errors are only logged.
            if (!activity.isDestroyed && activity.hasAppFor(viewIntent) && activity.window.decorView != null) {
                activity.startActivity(viewIntent)
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
