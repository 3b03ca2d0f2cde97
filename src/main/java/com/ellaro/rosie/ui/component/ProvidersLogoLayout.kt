/*
 * Lays out a horizontal row of ProviderLogoView children, one per (logo URL, fallback text) pair.
 * It rebuilds them only when the provider count changes and otherwise reuses them with new URLs.
 */
package com.ellaro.rosie.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.children
import com.ellaro.rosie.ui.R
import kotlin.Pair

class ProvidersLogoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var logoSpacing: Int = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ProvidersLogoLayout)

            // Spacing is 0 when the attribute is absent or no attrs are given; recycle frees the
            // TypedArray afterwards.
            logoSpacing = typedArray.getDimensionPixelSize(R.styleable.ProvidersLogoLayout_logo_spacing, 0)

            typedArray.recycle()
        }

        orientation = HORIZONTAL
        gravity = Gravity.START
    }

    private fun addProviderLogoView(): ProviderLogoView {
        val providerLogoView = ProviderLogoView(context).apply {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // spacing
            if (this@ProvidersLogoLayout.childCount > 0) {
                // Only logos after the first get a start margin, so three logos with 8px spacing
                // get margins of 0, 8 and 8.
                params.marginStart = logoSpacing
            }
            // adding
            layoutParams = params
        }
        addView(providerLogoView)
        return providerLogoView
    }

    private val childProviderLogoViews: List<ProviderLogoView>
        get() = children.filter { it is ProviderLogoView }.map { it as ProviderLogoView }.toList()

    private fun invalidateIfSizeNotMatching(providersCount: Int) {
        if (providersCount != childProviderLogoViews.size) {
            // removeAllViews also drops any child that is not a ProviderLogoView. With a count of
            // 0 the loop over 1..0 adds nothing, and the row ends empty.
            removeAllViews()

            for (index in 1..providersCount) {
                addProviderLogoView()
            }
        }
    }

    fun loadProvidersLogo(providers: List<Pair<String, String>>) {
        invalidateIfSizeNotMatching(providers.size)

        val providerLogoViews = childProviderLogoViews
        providers.forEachIndexed { index, providerData ->
            providerLogoViews[index].loadLogoURL(providerData.first, providerData.second)
        }
    }
}
