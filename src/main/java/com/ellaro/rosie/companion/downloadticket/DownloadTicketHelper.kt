/*
 * Shows a downloaded ticket: an image file goes to the in-app ticket viewer, a PDF goes to an
 * outside viewer through a content URI built from the constructor prefix, and a remote URL goes to
 * whatever handles ACTION_VIEW.
 */
package com.ellaro.rosie.companion.downloadticket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity
import java.io.File
import timber.log.Timber

internal class DownloadTicketHelper(private val fileContentURI: String) {

    fun openPng(file: File, ctx: Activity) {
        Intent(ctx, MobileTicketViewerActivity::class.java)
            .apply {
                // The viewer gets the absolute file path, not a URI, plus the current user UUID.
                putExtra("PARAM_URL", file.absolutePath)
                putExtra("UUID", UserUUIDHelper.userUUID)
            }
            .also { intent ->
                ctx.startActivity(intent)
                // Called after startActivity so the slide animation applies to this launch.
                ctx.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
    }

    fun openPDFViewer(fileName: String, ctx: Activity) {

        getPdfIntent(fileName)
            .apply {
                // Replaces the data set by getPdfIntent; here prefix and name are joined with no
                // slash.
                val pdfFileUri = Uri.parse(fileContentURI + fileName)
                setDataAndType(pdfFileUri, "application/pdf")
                // Assignment overwrites earlier flags; read permission lets the outside viewer
                // open the URI.
                flags =
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            .also { pdfIntent ->
                ctx.startActivity(pdfIntent)
            }
    }

    fun getPdfIntent(fileName: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse("$fileContentURI/$fileName"), "application/pdf")
        }
    }

    fun getFileUrl(fileName: String): String {
        return "$fileContentURI/$fileName"
    }

    fun openPDFinBrowser(url: String, ctx: Activity) {
        Timber.i("COMPANION_LOG Opening pdf file in browser %s", url)
        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
