/*
 * Native Android view behind a React Native wallet button, nesting an ImageView inside a padded,
 * centred container with a drawable background, inside this outer FrameLayout. The image comes
 * from the current WalletButtonVariant's drawable. A tap on the image is sent to JavaScript as an
 * ON_PRESS event with an empty map.
 */
package com.ellaro.rosie.react.custom.ui.googlewallet

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.ellaro.rosie.react.R
import com.ellaro.rosie.react.custom.ui.googlewallet.GoogleWalletInterface.Companion.ON_PRESS

class GoogleWalletButton(
        private val themedReactContext: ThemedReactContext
) : FrameLayout(themedReactContext) {
    private val rctEventEmitter: RCTEventEmitter = themedReactContext.getJSModule(RCTEventEmitter::class.java)
    private val imageButton: ImageView = ImageView(themedReactContext)
    private val container: FrameLayout = FrameLayout(themedReactContext)

    init {
        container.layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        container.setBackgroundResource(R.drawable.googlewallet_button_background)
        // Horizontal padding of 32 dp on each side; at density 2.0 this is 64 px per side.
        container.setPadding(dpToPx(32), 0, dpToPx(32), 0)

        imageButton.setBackgroundColor(Color.TRANSPARENT)
        // Only the image has a listener, so taps on the container's padding emit nothing.
        imageButton.setOnClickListener {
            emitReactEvent(ON_PRESS)
        }

        container.addView(imageButton)
        addView(container)

        // Shows the NORMAL image until React sets the variant prop.
        setVariant(GoogleWalletInterface.WalletButtonVariant.NORMAL)
    }

    fun setVariant(variant: GoogleWalletInterface.WalletButtonVariant) {
        imageButton.setImageResource(variant.resId)
    }

    private fun dpToPx(dp: Int): Int {
        // toInt truncates, so 1 dp at density 2.625 gives 2 px, not 3.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun emitReactEvent(name: String) = emitReactEvent(name, Arguments.createMap())

    /**
     * Uses this view's id, which React Native sets to the view's tag, so JavaScript routes the
     * event to this component.
     */
    private fun emitReactEvent(name: String, data: WritableMap) = rctEventEmitter.receiveEvent(id, name, data)
}
