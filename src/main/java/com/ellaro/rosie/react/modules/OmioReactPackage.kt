/*
 * Hands the React Native bridge this app's custom view managers and native modules. The
 * constructor takes the app's shared services, and each create call passes those same instances
 * into the modules it builds. For example, one sharedPreferences reaches Configuration,
 * PersistentStorage, SharedStorage and RNUserPrefsStorage. React Native calls createViewManagers
 * and createNativeModules with the application context, and each call builds new module objects.
 * The app's own modules come first in the module list, followed by one module taken from each of
 * five third-party packages.
 */
package com.ellaro.rosie.react.modules

import android.content.SharedPreferences

import com.adjust.nativemodule.AdjustPackage
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.networking.OmioCookiesJar
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.BookingService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.GlobalState
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.react.custom.ui.BannerModule
import com.ellaro.rosie.react.custom.ui.DurationTextManager
import com.ellaro.rosie.react.custom.ui.LocalizedMoneyTextManager
import com.ellaro.rosie.react.custom.ui.LocalizedTextManager
import com.ellaro.rosie.react.custom.ui.OmioReactHorizontalScrollViewManager
import com.ellaro.rosie.react.custom.ui.RangeSliderManager
import com.ellaro.rosie.react.custom.ui.ShadowViewManager
import com.ellaro.rosie.react.modules.auth.Auth
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor
import com.ellaro.rosie.react.storage.PersistentStorage
import com.ellaro.rosie.react.storage.StorageDispatcher
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.oblador.keychain.KeychainPackage
import com.reactnativecommunity.cameraroll.CameraRollPackage
import com.reactnativewalletmanager.WalletManagerPackage

import fr.greweb.reactnativeviewshot.RNViewShotPackage

/**
 * Holds no state of its own beyond the injected dependencies, so modules built from it share
 * service instances rather than owning them.
 */
class OmioReactPackage(
    private val currency: Currency,
    private val currencyPreferences: CurrencyPreferences,
    private val firebaseConfig: FirebaseConfig,
    private val sharedPreferences: SharedPreferences,
    private val envURLsService: EnvironmentURLsService,
    private val bigBrother: BigBrother,
    private val configService: ConfigService,
    private val omioRemoteConfig: OmioRemoteConfig,
    private val userProfileService: UserProfileWebService,
    private val apiLocale: OmioLocale,
    private val oAuthService: OAuthService,
    private val oAuthTokenProvider: OAuthTokenProvider,
    private val encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
    private val logger: LoggerService,
    private val bookingService: BookingService,
    private val surveyManager: SurveyManager,
    private val settingsService: SettingsService,
    private val rnGetBookingsInterceptor: RNGetBookingsInterceptor,
    private val sharedPreferencesService: SharedPreferencesService,
    private val rnSettingsScreenInterceptor: RNSettingsScreenInterceptor,
    private val globalState: GlobalState,
    private val omioCookiesJar: OmioCookiesJar,
    private val brazeInAppMessagePresenterInterface: BrazeInAppMessagePresenterInterface,
) : ReactPackage {
    /**
     * Builds six view managers. Only LocalizedMoneyTextManager receives state: the currency fixed
     * when this package was constructed.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return arrayListOf(
            LocalizedTextManager(),
            LocalizedMoneyTextManager(currency),
            DurationTextManager(),
            RangeSliderManager(),
            OmioReactHorizontalScrollViewManager(),
            ShadowViewManager(),
        )
    }

    /**
     * Backs the Storage module with a dispatcher over a single PersistentStorage, which writes to
     * the same sharedPreferences that SharedStorage, Configuration and RNUserPrefsStorage receive.
     * A new dispatcher is built on each createNativeModules call.
     */
    private fun createStorageDispatcher(): StorageDispatcher {
        return StorageDispatcher(
            arrayListOf(
                PersistentStorage(sharedPreferences),
            )
        )
    }

    /**
     * Every module receives reactContext, and several share one service instance.
     * oAuthTokenProvider goes to Auth, GEEventEmitter and GETripXpData; bookingService goes to
     * CommonModule, RNUserPrefsStorage, GEFetchMyTrips and GETripXpData;
     * rnSettingsScreenInterceptor goes to CommonModule and RNPushNotification. The list is mutable
     * so that the third-party modules can be appended afterwards.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = mutableListOf<NativeModule>(
            AppEventDispatcher(reactContext, logger),
            Performance(reactContext),
            Configuration(
                reactContext,
                firebaseConfig,
                envURLsService,
                configService,
                omioRemoteConfig,
                logger,
                sharedPreferences,
                bigBrother,
                omioCookiesJar,
                sharedPreferencesService,
            ),
            Storage(reactContext, createStorageDispatcher()),
            ErrorTracker(reactContext),
            Utils(reactContext),
            Auth(
                reactContext,
                userProfileService,
                apiLocale,
                configService,
                oAuthService,
                oAuthTokenProvider,
                encryptedSharedPreferenceService,
                logger,
            ),
            CalendarModule(reactContext),
            SharedStorage(reactContext, sharedPreferences),
            SuggesterModule(reactContext),
            CommonModule(
                reactContext,
                currencyPreferences,
                bookingService,
                settingsService,
                rnGetBookingsInterceptor,
                rnSettingsScreenInterceptor,
                brazeInAppMessagePresenterInterface,
                globalState,
            ),
            RNPushNotification(reactContext, rnSettingsScreenInterceptor),
            GEEventEmitter(reactContext, oAuthTokenProvider),
            RNNotificationPermissions(reactContext),
            RNUserPrefsStorage(reactContext, sharedPreferences, bookingService, apiLocale),
            RNNotificationPermissionsEventEmitter(reactContext),
            BannerModule(reactContext),
            RNQualarooKit(reactContext, surveyManager),
            GEFetchMyTrips(reactContext, bookingService),
            GETripXpData(
                reactContext,
                bookingService,
                rnGetBookingsInterceptor,
                oAuthTokenProvider,
                encryptedSharedPreferenceService,
            ),
            GEDeeplink(reactContext, sharedPreferencesService, globalState),
            GEProfile(reactContext),
            GEBasePath(reactContext, envURLsService)
        )
        // Only the first module of each third-party package is registered
        modules += AdjustPackage().createNativeModules(reactContext)[0]
        // Indexing with [0] throws IndexOutOfBoundsException if a package returns an empty list,
        // so module creation depends on each of these packages yielding at least one module.
        modules += WalletManagerPackage().createNativeModules(reactContext)[0]
        modules += RNViewShotPackage().createNativeModules(reactContext)[0]
        modules += CameraRollPackage().createNativeModules(reactContext)[0]
        modules += KeychainPackage().createNativeModules(reactContext)[0]

        // Returns the app's own modules in declaration order, followed by the Adjust,
        // WalletManager, ViewShot, CameraRoll and Keychain modules.
        return modules
    }
}
