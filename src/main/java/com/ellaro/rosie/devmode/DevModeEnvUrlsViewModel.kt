/*
 * Holds a developer-mode environment choice until it is confirmed. The selected EnvironmentType
 * and its EnvironmentConfig both start from the service's current values. Picking an item replaces
 * both LiveData values, and the update methods edit URLs on the held config only when it is a
 * custom one. The service's setEnvironment is called only from confirmEnvChanges.
 */
package com.ellaro.rosie.devmode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.adapter.recyclerview.CheckableItem
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.EnvironmentConfig
import com.ellaro.rosie.data.util.EnvConfigCustom
import com.ellaro.rosie.data.util.EnvironmentType
import com.ellaro.rosie.data.util.EnvironmentURLsService

class DevModeEnvUrlsViewModel(
    private val configService: ConfigService,
    private val envUrlsService: EnvironmentURLsService
) : ViewModel() {

    /**
     * Both fields are seeded from the service at construction, so the screen opens on the
     * environment currently in use.
     */
    private val selectedTypeLiveData: MutableLiveData<EnvironmentType> = MutableLiveData(envUrlsService.selectedType)
    private val envURLsLiveData: MutableLiveData<EnvironmentConfig> = MutableLiveData(envUrlsService.env)

    /**
     * Builds one CheckableItem per EnvironmentType, in enum declaration order, checked only for
     * the constant equal to the current selection; if the selection is null, no item is checked.
     */
    fun getSelectionList(): ArrayList<CheckableItem> {
        val selectableItems = ArrayList<CheckableItem>()
        EnvironmentType.values().forEach {
            selectableItems.add(
                CheckableItem(it.name, it == selectedTypeLiveData.value)
            )
        }
        return selectableItems
    }

    fun setSelectedType(selectedItem: CheckableItem) {
        // valueOf throws IllegalArgumentException for a name that matches no constant; names built
        // by getSelectionList always match.
        val chosenEnvironment = EnvironmentType.valueOf(selectedItem.name)
        selectedTypeLiveData.value = chosenEnvironment
        // The config is replaced together with the type, so the URL fields show the chosen
        // environment's values; for CUSTOM this is the object the update methods later edit.
        envURLsLiveData.value = envUrlsService.getEnvironmentConfig(chosenEnvironment)
    }

    fun confirmEnvChanges() {
        // The !! throws if the selection is null, which can only happen if the service's initial
        // selectedType was null.
        when (val type = selectedTypeLiveData.value!!) {
            // For CUSTOM, the edited config object itself is passed on, keeping typed-in URLs; the
            // cast throws ClassCastException if the held config is not an EnvConfigCustom. Every
            // other type is set by type alone.
            EnvironmentType.CUSTOM -> envUrlsService.setEnvironment(envURLsLiveData.value as EnvConfigCustom)
            else -> envUrlsService.setEnvironment(type)
        }
    }

    fun envConfigURLs(): LiveData<EnvironmentConfig> = envURLsLiveData

    fun selectedType(): LiveData<EnvironmentType> = selectedTypeLiveData

    /**
     * Each update method mutates the held config in place without setting a new LiveData value, so
     * observers are not notified; when the config is not custom, the as? cast yields null and the
     * call does nothing.
     */
    fun updateBaseUrl(baseUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.baseURL = baseUrl
    }

    fun updateCompanionV3Url(companionV3Url: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.companionV3URL = companionV3Url
    }

    fun updateSuggesterUrl(suggesterUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.suggesterApiURL = suggesterUrl
    }

    fun updateCancellationUrl(cancellationRulesUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.cancellationRulesURL = cancellationRulesUrl
    }

    fun updateReservationUrl(reservationUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.reservationURL = reservationUrl
    }

    fun updateUserProfileURL(userProfileUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.userProfileURL = userProfileUrl
    }

    fun updateBookingApiURL(bookingApiUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.bookingApiURL = bookingApiUrl
    }

    fun updateBookingNewFlowURL(bookingNewFlowUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.bookingNewFlowURL = bookingNewFlowUrl
    }

    fun updateBookingURL(bookingUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.bookingURL = bookingUrl
    }

    fun updateGraphQLURL(graphqlUrl: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.graphqlURL = graphqlUrl
    }

    fun updateDestinationXURL(destinationXURL: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.destinationXURL = destinationXURL
    }

    fun updateRecentSearchesURL(recentSearchesURL: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.recentSearchesURL = recentSearchesURL
    }

    fun updateFlagrURL(flagrURL: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.flagrURL = flagrURL
    }

    fun updateVoucherAPIrURL(voucherAPIURL: String) {
        (envURLsLiveData.value as? EnvConfigCustom)?.voucherApiURL = voucherAPIURL
    }
}
