/*
 * Loads partner offers in the background for one booking, then hands the results to the screen
 * through callbacks and LiveData. At construction it starts one shared load: it fetches the
 * booking details for the composite key, then the partners for that booking's id and direction.
 * Every method and gygData waits on that same Deferred, so they can be called in any order without
 * starting a second load. The awaited results go into the fields showError, taxiUrl and gygList,
 * which the click handlers read later. Callbacks run on the IO dispatcher.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetPartnersUseCase
import com.ellaro.rosie.bdp.ui.model.GYGItemUiModel
import com.ellaro.rosie.bdp.ui.model.PartnerModel
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.data.config.ConfigService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PartnersViewModel(
    private val getPartnersUseCase: GetPartnersUseCase,
    private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
    private val configService: ConfigService,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    private val bookingCompositeKey: String
) : ViewModel() {

    /**
     * Set only inside the load's catch block; showErrorView awaits the load before reading it.
     */
    var showError: Boolean = false
    @JvmField
    var taxiUrl: String? = null
    var gygList: List<GYGItemUiModel> = emptyList()
        private set

    val hideLoadingView: MutableLiveData<Boolean> = MutableLiveData()

    // Loads the partners once; on failure the error is flagged and the result is null.
    var partnersDeferred: Deferred<PartnerModel?> = viewModelScope.async(ioDispatcher) {
        try {
            val bookingDetails = getBookingDetailsUseCase.invoke(bookingCompositeKey)
            getPartnersUseCase.invoke(bookingDetails.bookingId, bookingDetails.direction)
        } catch (e: Exception) {
            showError = true
            Timber.e(e)
            hideLoadingView.postValue(true)
            null
        }
    }

    /**
     * Each access builds a new LiveData that waits and emits again, so observe one instance rather
     * than calling the getter repeatedly.
     */
    val gygData: LiveData<List<GYGItemUiModel>>
        get() = liveData {
            val partnerModel = partnersDeferred.await()
            gygList = partnerModel?.gygItems ?: emptyList()
            hideLoadingView.postValue(true)
            emit(gygList)
        }

    fun shouldShowFreeNow(showFreeNowCallback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val partnerModel = partnersDeferred.await()
            taxiUrl = partnerModel?.taxiUrl
            // A null or empty taxiUrl gives false, so the free-ride option stays hidden.
            showFreeNowCallback(!taxiUrl.isNullOrEmpty())
            hideLoadingView.postValue(true)
        }
    }

    fun shouldShowLeanFreeNow(showLeanFreeNowCallback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val partnerModel = partnersDeferred.await()
            taxiUrl = partnerModel?.taxiUrl
            // The option shows only when there is a taxi URL and the config flag is on.
            val showLeanFreeNow = !taxiUrl.isNullOrEmpty() && configService.isLeanFreeNowEnabled()
            showLeanFreeNowCallback(showLeanFreeNow)
        }
    }

    fun onBookTaxiClicked(openUrlCallback: (String) -> Unit) {
        // Until one of the shouldShow methods finishes, taxiUrl is null and the callback gets an
        // empty string.
        openUrlCallback(taxiUrl ?: "")
    }

    fun onGygItemClick(gygPosition: Int, openUrlInChromeTab: (String) -> Unit) {
        // gygList stays empty until gygData emits, so earlier clicks do nothing; gygPosition must
        // be below the list's size.
        if (gygList.isNotEmpty()) {
            gygList[gygPosition].apply {
                if (!activityUrl.isNullOrEmpty()) {
                    openUrlInChromeTab(activityUrl)
                }
            }
        }
    }

    fun showErrorView(showErrorViewCallback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            partnersDeferred.await()
            showErrorViewCallback(showError)
        }
    }
}
