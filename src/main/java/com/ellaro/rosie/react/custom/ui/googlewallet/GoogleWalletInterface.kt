/*
 * Defines the button variants, each tied to a drawable, plus string constants shared with
 * JavaScript. The constants name the prop, the press event, and the status, error and result
 * values.
 */
package com.ellaro.rosie.react.custom.ui.googlewallet

import com.ellaro.rosie.react.R

class GoogleWalletInterface {

    /**
     * GoogleWalletButton.setVariant reads resId as the image resource.
     */
    enum class WalletButtonVariant(val resId: Int) {
        NORMAL(R.drawable.add_to_googlewallet_button_content),
        BADGE(R.drawable.badge_add_to_googlewallet_button_content);

        companion object {
            // Anything other than "badge" (case-insensitive), including null, falls back to NORMAL
            fun fromString(value: String?): WalletButtonVariant {
                return when (value?.lowercase()) {
                    "badge" -> BADGE
                    else -> NORMAL
                }
            }
        }
    }

    companion object {
        const val EVENT_PROPERTY_STATUS = "status"

        const val EVENT_PROPERTY_ERROR_TYPE = "errorType"
        const val ERROR_TYPE_API = "api"
        const val ERROR_TYPE_UNEXPECTED = "unexpected"
        const val EVENT_PROPERTY_ERROR_MESSAGE = "message"

        const val ADD_PASS_RESULT_SUCCESS = "success"
        const val ADD_PASS_RESULT_CANCELLED = "cancelled"
        const val ADD_PASS_RESULT_ERROR = "error"

        /**
         * Serves both as the event name the view emits and as the JavaScript prop name it is
         * registered under.
         */
        const val ON_PRESS = "onClick"
        const val VARIANT = "variant"
    }
}
