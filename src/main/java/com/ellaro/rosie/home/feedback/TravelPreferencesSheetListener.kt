/*
 * Receives the sheet's button clicks; only onConfirm must be implemented.
 */
package com.ellaro.rosie.home.feedback

interface TravelPreferencesSheetListener {
    fun onConfirm()
    fun onCancel(){}
}
