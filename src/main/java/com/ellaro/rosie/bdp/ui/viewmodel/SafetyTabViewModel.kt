/*
 * Exposes a configuration flag as LiveData, read on the IO dispatcher.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.data.config.ConfigService
import kotlinx.coroutines.Dispatchers

class SafetyTabViewModel(private val configService: ConfigService) : ViewModel() {

    /**
     * The getter builds a new LiveData on each access, so each read queries configService again.
     */
    val isProviderInformationSectionShown: LiveData<Boolean>
        get() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(configService.isProviderInformationSectionEnabled)
        }
}
