package com.ellaro.rosie.companion

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import javax.inject.Inject

/**
 * A text view of the strike-trains notice. It is inflated outside injection; the application graph
 * (EllaRoComponent.inject) fills its locale.
 */
class StrikeTrainsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var locale: Locale
}
