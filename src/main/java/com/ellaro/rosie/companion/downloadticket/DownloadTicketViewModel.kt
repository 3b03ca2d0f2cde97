/*
 * Downloads a ticket file and routes the outcome to LiveData that the screen observes: decodable
 * images go to bmpLiveData, other files to pdfLiveData, errors to throwableLiveData, and after
 * repeated failures a Drive URL goes to urlLiveData. The screen should call destroy when it is
 * done so the pending download is dropped.
 */
package com.ellaro.rosie.companion.downloadticket

import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import com.ellaro.rosie.tickets.service.DownloadService
import io.reactivex.disposables.Disposable
import java.io.File

internal class DownloadTicketViewModel(
    var downloadService: DownloadService
) : ViewModel() {

    companion object {
        private const val MAX_RETRIES_COUNT = 3
    }

    private var disposable: Disposable? = null
    /**
     * Counts failed downloads across calls and is never reset.
     */
    private var retryCount = 0

    val pdfLiveData: MutableLiveData<File> = MutableLiveData<File>()
    val bmpLiveData: MutableLiveData<File> = MutableLiveData<File>()
    val urlLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val throwableLiveData: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

    fun downloadTicket(
        bookingUUID: String,
        bookingEmail: String,
        ticketFileDto: TicketFileDto
    ) {
        disposable = downloadService.fetchFile(ticketFileDto, bookingUUID, bookingEmail)
            .subscribe({ file ->
                val path = file.path
                val options = BitmapFactory.Options().apply {
                    // Only the header is read, so decodeFile returns null, and a positive outWidth
                    // alone marks a decodable image.
                    inJustDecodeBounds = true
                }

                val bmp = BitmapFactory.decodeFile(path, options)

                if (bmp != null || options.outWidth > 0) bmpLiveData.postValue(file) else pdfLiveData.postValue(file)
            }, {
                throwableLiveData.postValue(it)
                // Example: failures one to three only raise the count to 3; the fourth and every
                // later failure also post the fallback URL.
                if (retryCount >= MAX_RETRIES_COUNT) {
                    urlLiveData.postValue(ticketFileDto.buildGoogleDriveUrl())
                } else {
                    retryCount++
                }
            })
    }

    fun getPdfLiveData(): LiveData<File> = pdfLiveData

    fun getBmpLiveData(): LiveData<File> = bmpLiveData

    fun getUrlLiveData(): LiveData<String> = urlLiveData

    fun getThrowableLiveData(): LiveData<Throwable> = throwableLiveData

    fun destroy() {
        disposable?.dispose()
        disposable = null
    }
}
