/*
 * Lets React-side code show a deferred in-app message. It takes the listener currently set on
 * Braze's in-app manager and, only when that listener is a BrazeInAppPresenter, asks it to display
 * its kept message.
 */
package com.ellaro.rosie

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.ellaro.rosie.react.modules.BrazeInAppMessagePresenterInterface

class BrazeInAppMessagePresenterInterfaceImpl : BrazeInAppMessagePresenterInterface {
    override fun presentBrazePopUp() {
        val previousInAppListener =
            BrazeInAppMessageManager.getInstance().inAppMessageManagerListener

        if (previousInAppListener is BrazeInAppPresenter) {
            previousInAppListener.presentBrazePopUp()
        }
    }

}
