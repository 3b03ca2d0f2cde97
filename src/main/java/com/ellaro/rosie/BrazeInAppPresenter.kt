/*
 * Holds Braze in-app messages back until React Native asks for them. Each message is answered with
 * DISPLAY_LATER. When its JSON exists, the message is kept and the JSON is sent to JS through the
 * GEEventEmitter module. presentBrazePopUp later shows the kept message, doing nothing if none
 * arrived.
 */
package com.ellaro.rosie

import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.GEEventEmitter

class BrazeInAppPresenter(val reactNativeHost: OmioReactHost) : IInAppMessageManagerListener {
    lateinit var inAppMessage: IInAppMessage

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {

        val inAppMessageJson = (inAppMessage as InAppMessageBase).jsonObject

        if (inAppMessageJson != null) {
            this.inAppMessage = inAppMessage
            val geEventEmitterModule = reactNativeHost.getNativeModule(GEEventEmitter::class.java)
            geEventEmitterModule?.sendBrazeInAppPresenterEvent(inAppMessageJson)
        }

        // Also returned when the JSON is null, so such a message is deferred but never stored and
        // cannot be shown later.
        return InAppMessageOperation.DISPLAY_LATER
    }

    fun presentBrazePopUp() {
        if (this::inAppMessage.isInitialized) {
            BrazeInAppMessageManager.getInstance().displayInAppMessage(inAppMessage, false)
        }
    }
}
