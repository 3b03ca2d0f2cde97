package com.ellaro.rosie.navigation

import android.os.Bundle
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Shared by the top-level activity and its tab fragments: the activity leaves here the arguments
 * a deep link or notification meant for the tab it opens, and the tab takes them once.
 */
class NavigationViewModel @Inject constructor() : ViewModel() {

    private var currentFragmentData: Bundle? = null

    fun setCurrentFragmentData(data: Bundle?) {
        currentFragmentData = data
    }

    /**
     * Returns the arguments left for the current tab and clears them, so they are used once.
     */
    fun getCurrentFragmentData(): Bundle? {
        val data = currentFragmentData
        currentFragmentData = null
        return data
    }
}
