/*
 * Contract for an object that can show a Braze pop-up message.
 */
package com.ellaro.rosie.react.modules

interface BrazeInAppMessagePresenterInterface {
    fun presentBrazePopUp()
}
