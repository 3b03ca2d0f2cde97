/*
 * Downloads a booking's ticket and opens it in the best available way. open passes the booking id,
 * email and ticket descriptor as extras, and onCreate observes the view model's LiveData before
 * starting the download. A PDF goes to an installed PDF viewer or, if none exists, to a dialog
 * offering the browser; a bitmap opens as PNG; a URL goes straight to the browser dialog. A
 * failure swaps the downloading layout for a retry layout whose button restarts the download.
 */
package com.ellaro.rosie.companion.downloadticket

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.ui.view.ErrorDialog

import java.io.File

import timber.log.Timber

class YourTicketActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun open(
                context: Activity,
                bookingId: String,
                bookingEmail: String,
                ticketFileDto: TicketFileDto,
                requestCode: Int) {
            val intent = Intent(context, YourTicketActivity::class.java)
            intent.putExtra(EXTRA_BOOKING_ID, bookingId)
            intent.putExtra(EXTRA_BOOKING_EMAIL, bookingEmail)
            intent.putExtra(TICKET_FILE, ticketFileDto)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Must be assigned before onCreate reaches the ViewModelProviders call, otherwise the lateinit
     * access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var  downloadTicketHelper: DownloadTicketHelper

    private lateinit var  downloadTicketViewModel: DownloadTicketViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWrapped(R.layout.activity_your_ticket)

        downloadTicketHelper = DownloadTicketHelper(
                "content://${packageName}.tickets.PdfContentProvider/")
        downloadTicketViewModel = ViewModelProviders.of(this, viewModelFactory).get(DownloadTicketViewModel::class.java)

        // A missing booking id extra throws here and the activity fails to start; a missing email
        // falls back to an empty string.
        val bookingId = intent.getStringExtra(EXTRA_BOOKING_ID)!!
        val bookingEmail = intent.getStringExtra(EXTRA_BOOKING_EMAIL) ?: ""
        val ticketFileDto: TicketFileDto? = intent.getParcelableExtra(TICKET_FILE)

        initToolBar()

        // An empty listener makes the downloading layout clickable, so taps on it are consumed by
        // the layout itself.
        findViewById<LinearLayout>(R.id.downloadingLayout).setOnClickListener { }

        if (ticketFileDto != null) {

            // Observers are registered before downloadTicket so no emitted result is missed.
            downloadTicketViewModel.pdfLiveData.observe(this) { file ->
                handlePdf(file)
            }

            downloadTicketViewModel.bmpLiveData.observe(this) { file ->
                downloadTicketHelper.openPng(file, this)
            }

            downloadTicketViewModel.urlLiveData.observe(this) { url ->
                openPDFFromURL(url)
            }

            downloadTicketViewModel.throwableLiveData.observe(this) { throwable ->
                handleThrowable(throwable)
            }

            downloadTicketViewModel.downloadTicket(bookingId, bookingEmail, ticketFileDto)

            findViewById<Button>(R.id.tryAgainButton).setSafeOnClickListener {
                // Without a connection the tap does nothing, leaving the retry layout visible.
                if (NetworkUtil.hasInternetConnection(this)) {
                    findViewById<LinearLayout>(R.id.downloadingLayout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.retryLayout).visibility = View.GONE
                    downloadTicketViewModel.downloadTicket(bookingId, bookingEmail, ticketFileDto)
                }
            }
        } else {
            // With no ticket descriptor nothing is observed or downloaded; the error is only
            // logged.
            Timber.e(IllegalStateException("ticketFileDto is null. bookingReservation: $bookingId"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadTicketViewModel.destroy()
    }

    private fun handlePdf(file: File) {
        // Asks the package manager whether any activity accepts the PDF intent for this file name;
        // an empty result routes to the browser fallback.
        if (packageManager.queryIntentActivities(downloadTicketHelper.getPdfIntent(file.name),
                        PackageManager.MATCH_DEFAULT_ONLY)
                        .size > 0) {
            downloadTicketHelper.openPDFViewer(file.name, this)
            // Closes this screen once the viewer has been launched.
            finish()
        } else {
            openPDFFromURL(downloadTicketHelper.getFileUrl(file.name))
        }
        // Hidden in both branches, so the spinner does not stay over the dialog or the closing
        // screen.
        findViewById<LinearLayout>(R.id.downloadingLayout).visibility = View.GONE
    }

    private fun handleThrowable(throwable: Throwable) {
        findViewById<LinearLayout>(R.id.downloadingLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.retryLayout).visibility = View.VISIBLE
        Timber.e(throwable)
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.your_ticket_screen_name)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    private fun openPDFFromURL(url: String) {
        // Tapping yes opens the URL in the browser and finishes; tapping no or outside only closes
        // the dialog and leaves this screen open.
        val pdfErrorDialog = ErrorDialog(this, resources.getString(R.string.my_bookings_pdf_viewer_notification_body),
                resources.getString(R.string.my_bookings_pdf_viewer_notification_ok),
                resources.getString(R.string.my_bookings_pdf_viewer_notification_cancel))
        pdfErrorDialog.setCanceledOnTouchOutside(true)
        pdfErrorDialog.setYesClickListener { _, _ ->
            downloadTicketHelper.openPDFinBrowser(url, this)
            pdfErrorDialog.dismiss()
            finish()
        }
        pdfErrorDialog.setNoClickListener { _, _ -> pdfErrorDialog.dismiss() }
        pdfErrorDialog.show()
    }
}
