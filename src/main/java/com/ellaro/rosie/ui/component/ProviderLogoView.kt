/*
 * Shows one provider logo loaded by Glide, or a text fallback when loading fails. A companion set
 * shared by all instances keeps the URLs whose last load failed, and the Glide listener updates
 * it, so reloading such a URL shows the fallback at once. INVISIBLE rather than GONE keeps the
 * view's size whichever child is shown.
 */
package com.ellaro.rosie.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ellaro.rosie.ui.R

class ProviderLogoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val failedLogoURLs = mutableSetOf<String>()
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Inflates with this view as the parent, so the text and image children that findViewById
        // looks up belong to it.
        inflate(context, R.layout.omio_provider_logo_view, this)
    }

    private fun showLastLogoState(logoUrl: String, fallbackText: String?) {
        // Only the cached result decides the first state; a URL not yet tried shows the image view
        // until Glide reports back.
        if (logoUrl in failedLogoURLs) {
            showProviderLogoFallback(fallbackText ?: "")
        } else {
            showProviderLogo()
        }
    }

    private fun showProviderLogo() {
        findViewById<TextView>(R.id.providerLogoText).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.providerLogoImageView).visibility = View.VISIBLE
    }

    private fun showProviderLogoFallback(fallbackText: String) {
        findViewById<TextView>(R.id.providerLogoText).text = fallbackText
        findViewById<TextView>(R.id.providerLogoText).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.providerLogoImageView).visibility = View.INVISIBLE
    }

    fun loadLogoURL(logoUrl: String, fallbackText: String?) {
        showLastLogoState(logoUrl, fallbackText)
        Glide.with(context)
            .load(logoUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A null fallback becomes an empty text. Returning false lets Glide go on with
                    // its own failure handling for the target.
                    showProviderLogoFallback(fallbackText ?: "")
                    failedLogoURLs.add(logoUrl)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    showProviderLogo()
                    // A success removes the URL, so a logo that once failed is shown directly the
                    // next time.
                    failedLogoURLs.remove(logoUrl)
                    return false
                }
            })
            .dontTransform()
            .into(findViewById<ImageView>(R.id.providerLogoImageView))
    }
}
