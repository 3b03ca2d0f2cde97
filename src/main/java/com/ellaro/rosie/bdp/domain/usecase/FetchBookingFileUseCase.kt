/*
 * Fetches a booking's ticket file and picks how the caller should open it. The fetch and the image
 * decode both run on the IO dispatcher. If the fetch throws or yields null, the result is
 * OpenYourTicketView; otherwise the decode result and the server file type choose between OpenMot
 * and OpenPDF.
 */
package com.ellaro.rosie.bdp.domain.usecase

import android.graphics.Bitmap
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.util.ImageUtil
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import com.ellaro.rosie.tickets.service.DownloadService
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@BdpActivityScope
class FetchBookingFileUseCase internal constructor(
    private val downloadService: DownloadService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        bookingId: String,
        bookingEmail: String,
        ticketFile: TicketFileDto
    ): OpenFileAction {
        val file: File = try {
            withContext(ioDispatcher) {
                downloadService.fetchFile(ticketFile, bookingId, bookingEmail).blockingGet()
            }
        } catch (exception: Exception) {
            // Any exception from the fetch returns the fallback action rather than reaching the
            // caller.
            return OpenFileAction.OpenYourTicketView
        } ?: return OpenFileAction.OpenYourTicketView

        // A null bitmap means the file could not be decoded as an image, so it will be opened as a
        // PDF.
        val bitmap: Bitmap? = withContext(ioDispatcher) {
            ImageUtil.decodeFile(file.path)
        }

        // we want to show Mot only if server provided the MOT file type and locally it is an image.
        // Otherwise we are just showing the PDF view.
        return if (bitmap != null && ticketFile.fileType?.contains("MOBILE") == true) {
            OpenFileAction.OpenMot(file)
        } else {
            OpenFileAction.OpenPDF(file)
        }
    }
}
