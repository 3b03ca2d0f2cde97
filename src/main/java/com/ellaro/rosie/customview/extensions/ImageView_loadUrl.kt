/*
 * Loads a remote logo into an ImageView with Glide and reports the outcome through a
 * LoadLogoCallback. The view is cleared and made visible first, the URL is checked and its size
 * placeholder filled in, and then one of the two callback methods is called. A failure while
 * starting the request is reported the same way as a failed load.
 */
package com.ellaro.rosie.customview.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.Strings
import timber.log.Timber

fun ImageView.loadLogoByUrl(url: String, callback: LoadLogoCallback) {
    // Clearing the old image and forcing VISIBLE means a view hidden by an earlier failed load
    // starts each new load shown and empty.
    this.setImageDrawable(null)
    this.visibility = View.VISIBLE
    // A URL rejected here never reaches Glide, so failure is reported at once and synchronously.
    if (Strings.isNullOrEmpty(url)) {
        callback.onFailed()
        return
    }
    var logoUrl = url
    // The URL may carry a size placeholder that is filled with the logo height segment
    if (url.contains("{size}")) {
        // Every occurrence is replaced, so "host/{size}/a.png" becomes "host/" + the
        // logo_height_url_segment string + "/a.png".
        logoUrl = url.replace(
            "{size}",
            this.resources.getString(R.string.logo_height_url_segment)
        )
    }

    Timber.d("Ticket LOGO URL %s", logoUrl)
    try {
        Glide.with(this.context)
            .load(logoUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    Timber.d("Ticket LOGO Load URL %s is Failed", logoUrl)
                    callback.onFailed()
                    // Returning false lets Glide go on with its default handling of the failure on
                    // the target after the callback runs.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    callback.onSuccess()
                    // Returning false lets Glide still put the drawable into this ImageView.
                    return false
                }
            })
            .into(this)
    } catch (e: Throwable) {
        callback.onFailed()
    }
}
