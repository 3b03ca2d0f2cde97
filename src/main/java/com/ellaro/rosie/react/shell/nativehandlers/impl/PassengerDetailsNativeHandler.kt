/*
 * Connects a React Native passenger-details screen to the user profile kept in encrypted shared
 * preferences. When the screen loads, loadNativeProps hands it a bundle built from the stored
 * profile. Two handlers, registered in the inherited events map, react to what the screen sends
 * back. One fetches the profile from the web service on an IO scheduler, saves it, updates the
 * analytics session and closes the activity. The other copies the event's fields onto the stored
 * profile and saves it again. The handlers and the props getter read the stored profile with !!,
 * and every lateinit field must be set before any of them runs.
 */
package com.ellaro.rosie.react.shell.nativehandlers.impl

import android.os.Bundle
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandler
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.model.UserSessionModel
import com.ellaro.rosie.tracking.analytics.session.UserSession
import timber.log.Timber
import java.util.Locale

class PassengerDetailsNativeHandler : ShellNativeHandler() {
    lateinit var sharedPreferencesService: EncryptedSharedPreferenceService
    lateinit var userProfileService: UserProfileWebService

    lateinit var configService: ConfigService

    lateinit var locale: Locale

    lateinit var apiLocale: OmioLocale

    lateinit var currency: Currency

    lateinit var passengerRepository: PassengerRepository

    lateinit var settingsService: SettingsService

    lateinit var bigBrother: BigBrother

    init {
        // The fetched profile is saved, and setResult(200) runs only when the fetch succeeds.
        // doFinally finishes the activity after both success and error. Errors are logged in
        // doOnError, and the empty error consumer in subscribe stops RxJava from raising them as
        // unhandled.
        events[AppEventDispatcher.Event.GEAppEventProfileDidFinish] = { eventParams: ReadableMap?, eventCallback: Callback? ->
            userProfileService.getUser()
                .applyIoScheduler()
                .doOnSuccess { userProfile ->
                    sharedPreferencesService.saveUserPreference(userProfile!!)
                    // The analytics session is rebuilt from the profile just saved, so tracking
                    // matches what is stored.
                    bigBrother.addSessionProperties(
                        UserSession(trackingSessionModel(userProfile))
                    )
                    shellActivity.setResult(200)
                }
                .doOnError { Timber.e(it) }
                .doFinally { shellActivity.finish() }
                .subscribe({ }, { })
        }
        // Each listed field is overwritten from eventParams. If eventParams is null, every listed
        // field becomes null. Fields not listed here, such as gender, locale or
        // countryOfResidence, keep their stored values.
        events[AppEventDispatcher.Event.GEAppEventProfileSaveLocalData] = { eventParams: ReadableMap?, eventCallback: Callback? ->
            val userProfile = sharedPreferencesService.userProfile!!
            userProfile.userId = eventParams?.getString("userId")
            userProfile.title = eventParams?.getString("title")
            userProfile.firstName = eventParams?.getString("firstName")
            userProfile.setEmail(eventParams?.getString("email"))
            userProfile.lastName = eventParams?.getString("lastName")
            userProfile.dateOfBirth = eventParams?.getString("dateOfBirth")
            userProfile.passportNumber = eventParams?.getString("passportNumber")
            userProfile.mobilePhoneNumber = eventParams?.getString("mobilePhoneNumber")
            userProfile.mobilePhonePrefix = eventParams?.getString("mobilePhonePrefix")
            userProfile.addressLine1 = eventParams?.getString("addressLine1")
            userProfile.addressLine2 = eventParams?.getString("addressLine2")
            userProfile.zip = eventParams?.getString("zip")
            userProfile.city = eventParams?.getString("city")
            sharedPreferencesService.saveUserPreference(userProfile)
            bigBrother.addSessionProperties(UserSession(trackingSessionModel(userProfile)))
        }
    }

    /**
     * Copies into a UserSessionModel only the profile fields that analytics tracking uses.
     * Passport, phone and address fields are left out.
     */
    fun trackingSessionModel(dto: UserProfileDto): UserSessionModel =
        UserSessionModel(
            userId = dto.userId,
            email = dto.getEmail(),
            firstName = dto.firstName,
            lastName = dto.lastName,
            gender = dto.gender,
            dateOfBirth = dto.dateOfBirth,
            countryOfResidence = dto.countryOfResidence,
            city = dto.city,
            title = dto.title,
            locale = dto.locale,
            verified = dto.verified,
            isNewsletter = dto.isNewsletter
        )

    /**
     * Reads the stored profile again on every access. It uses the same keys that the
     * save-local-data handler reads, so the screen gets back the field names it sends.
     */
    private val localUserData: Bundle
        get() {
            val userProfile = sharedPreferencesService.userProfile!!
            return Bundle().also {
                it.putString("userId", userProfile.userId)
                it.putString("title", userProfile.title)
                it.putString("firstName", userProfile.firstName)
                it.putString("lastName", userProfile.lastName)
                it.putString("email", userProfile.getEmail())
                it.putString("dateOfBirth", userProfile.dateOfBirth)
                it.putString("passportNumber", userProfile.passportNumber)
                it.putString("mobilePhoneNumber", userProfile.mobilePhoneNumber)
                it.putString("mobilePhonePrefix", userProfile.mobilePhonePrefix)
                it.putString("addressLine1", userProfile.addressLine1)
                it.putString("addressLine2", userProfile.addressLine2)
                it.putString("zip", userProfile.zip)
                it.putString("city", userProfile.city)
            }
        }

    /**
     * Nests the profile bundle under localUserData as the only initial prop.
     */
    private fun initialProps(): Bundle {
        return Bundle().also {
            it.putBundle("localUserData", localUserData)
        }
    }

    /**
     * The callback runs at once on the calling thread with props built from local storage, and
     * nothing is fetched remotely.
     */
    override fun loadNativeProps(callback: (Bundle?) -> Unit) {
        return callback.invoke(initialProps())
    }

    /**
     * The screen turns off React navigation, modal presentation, its own back handling and the
     * native toolbar.
     */
    override fun isReactNavigation() = false
    override fun isModal() = false
    override fun isBackPressHandled() = false
    override fun isToolbarVisible() = false
}
