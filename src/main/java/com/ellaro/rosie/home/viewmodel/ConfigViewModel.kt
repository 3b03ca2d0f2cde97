/*
 * Holds a LiveData flag, false at first, that marks configuration as ready.
 */
package com.ellaro.rosie.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ConfigViewModel : ViewModel() {

    val isConfigReady = MutableLiveData(false)

}
