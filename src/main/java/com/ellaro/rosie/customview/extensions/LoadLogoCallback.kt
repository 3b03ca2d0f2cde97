/*
 * Receives the outcome of a logo load; success is optional to handle.
 */
package com.ellaro.rosie.customview.extensions

interface LoadLogoCallback {
    fun onSuccess() {}
    fun onFailed()
}
