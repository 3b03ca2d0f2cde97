/*
 * Provides the app's React Native host to the Dagger graph through one provider method. The method
 * takes app services from the graph and installs fonts into the application. It then builds the
 * ordered list of native packages that the React side draws its modules and views from. Finally it
 * wraps that list, a BundleUriManager backed by the default shared preferences, and the Firebase
 * config into an OmioReactHost. Most injected services only pass through into OmioReactPackage.
 * logger also reaches BarcodeRendererPackage, and firebaseConfig also reaches the host.
 */
package com.ellaro.rosie.react.di

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import cl.json.RNSharePackage
import com.ReactNativeBlobUtil.ReactNativeBlobUtilPackage
import com.agontuk.RNFusedLocation.RNFusedLocationPackage
import com.airbnb.android.react.lottie.LottiePackage
import com.braze.reactbridge.BrazeReactBridgePackage
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.ellaro.appnativekit.AppNativeKitPackage
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService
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
import com.ellaro.rosie.react.BundleUriManager
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.custom.ui.ToastPackage
import com.ellaro.rosie.react.custom.ui.barcode.BarcodeRendererPackage
import com.ellaro.rosie.react.custom.ui.googlewallet.GoogleWalletPackage
import com.ellaro.rosie.react.modules.BrazeInAppMessagePresenterInterface
import com.ellaro.rosie.react.modules.OmioReactPackage
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor
import com.ellaro.rosie.react.util.FontInstaller
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.horcrux.svg.SvgPackage
import com.learnium.RNDeviceInfo.RNDeviceInfo
import com.matejdr.admanager.RNAdManagerPackage
import com.oblador.performance.PerformancePackage
import com.oblador.vectoricons.VectorIconsPackage
import com.proyecto26.inappbrowser.RNInAppBrowserPackage
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage
import com.reactnativecommunity.art.ARTPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.clipboard.ClipboardPackage
import com.reactnativecommunity.geolocation.GeolocationPackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.reactnativecommunity.picker.RNCPickerPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.reactnativelauncharguments.LaunchArgumentsPackage
import com.reactnativepagerview.PagerViewPackage
import com.rnmapbox.rnmbx.RNMBXPackage
import com.robinpowered.react.ScreenBrightness.ScreenBrightnessPackage
import com.shopify.reactnative.flash_list.ReactNativeFlashListPackage
import com.shopify.reactnative.skia.RNSkiaPackage
import com.snowplow.reactnativetracker.ReactNativeTrackerPackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import com.zoontek.rnpermissions.RNPermissionsPackage
import dagger.Module
import dagger.Provides
import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsPackage
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsPackage
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingPackage
import io.invertase.firebase.perf.ReactNativeFirebasePerfPackage
import io.sua.RNDeviceTimeFormatPackage
import org.wonday.pdf.RNPDFPackage

@Module
class ReactRealmModule {
    @Provides
    fun getReactNativeHost(
        mApplication: Application,
        currency: Currency,
        currencyPreferences: CurrencyPreferences,
        firebaseConfig: FirebaseConfig,
        sharedPreferences: SharedPreferences,
        envURLsService: EnvironmentURLsService,
        configService: ConfigService,
        bigBrother: BigBrother,
        omioRemoteConfigService: OmioRemoteConfigService,
        omioRemoteConfig: OmioRemoteConfig,
        userProfileService: UserProfileWebService,
        apiLocale: OmioLocale,
        oAuthService: OAuthService,
        oAuthTokenProvider: OAuthTokenProvider,
        encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
        logger: LoggerService,
        bookingService: BookingService,
        surveyManager: SurveyManager,
        settingsService: SettingsService,
        rnGetBookingsInterceptor: RNGetBookingsInterceptor,
        sharedPreferencesService: SharedPreferencesService,
        rnSettingsScreenInterceptor: RNSettingsScreenInterceptor,
        globalState: GlobalState,
        omioCookiesJar: OmioCookiesJar,
        brazeInAppMessagePresenterInterface: BrazeInAppMessagePresenterInterface
    ): OmioReactHost {
        // Fonts go into the application before any package or host object exists. The call runs
        // again on every invocation of this provider.
        FontInstaller.installToApplication(mApplication)
        // The list is typed as ReactPackage so the host gets one uniform collection, and packages
        // are handed over in the order written here. MainReactPackage comes first and supplies
        // React Native's core modules, and the third-party and app packages follow.
        // OmioReactPackage takes its 23 services by position. Its argument order has to match that
        // constructor's parameter order, not this method's parameter order; here bigBrother is
        // passed before configService, the reverse of how they are declared above. Two more
        // packages take constructor arguments: BarcodeRendererPackage gets the same logger, and
        // the rest are built with none.
        val packages = listOf<ReactPackage>(
            MainReactPackage(),
            RNMBXPackage(),
            SvgPackage(),
            RNAdManagerPackage(),
            RNDateTimePickerPackage(),
            VectorIconsPackage(),
            BrazeReactBridgePackage(),
            ARTPackage(),
            OmioReactPackage(
                currency,
                currencyPreferences,
                firebaseConfig,
                sharedPreferences,
                envURLsService,
                bigBrother,
                configService,
                omioRemoteConfig,
                userProfileService,
                apiLocale,
                oAuthService,
                oAuthTokenProvider,
                encryptedSharedPreferenceService,
                logger,
                bookingService,
                surveyManager,
                settingsService,
                rnGetBookingsInterceptor,
                sharedPreferencesService,
                rnSettingsScreenInterceptor,
                globalState,
                omioCookiesJar,
                brazeInAppMessagePresenterInterface
            ),
            RNCPickerPackage(),
            RNCWebViewPackage(),
            ClipboardPackage(),
            AsyncStoragePackage(),
            ReactNativeTrackerPackage(),
            RNGestureHandlerPackage(),
            SafeAreaContextPackage(),
            RNScreensPackage(),
            ToastPackage(),
            NetInfoPackage(),
            ReanimatedPackage(),
            PerformancePackage(),
            ReactNativeBlobUtilPackage(),
            RNPDFPackage(),
            ScreenBrightnessPackage(),
            RNSharePackage(),
            RNFusedLocationPackage(),
            PagerViewPackage(),
            ReactNativeFlashListPackage(),
            RNDeviceTimeFormatPackage(),
            RNInAppBrowserPackage(),
            RNPermissionsPackage(),
            LottiePackage(),
            BarcodeRendererPackage(logger),
            RNDeviceInfo(),
            GeolocationPackage(),
            RNSkiaPackage(),
            LaunchArgumentsPackage(),
            GoogleWalletPackage(),
            AppNativeKitPackage(),
            ReactNativeFirebaseAppPackage(),
            ReactNativeFirebaseMessagingPackage(),
            ReactNativeFirebaseAnalyticsPackage(),
            ReactNativeFirebaseCrashlyticsPackage(),
            ReactNativeFirebasePerfPackage()
        )
        // These preferences are fetched straight from the application rather than using the
        // injected SharedPreferences parameter, so the two can refer to different stores. The
        // method returns a platform type, and the !! turns a null result into a
        // NullPointerException at provision time instead of later inside BundleUriManager.
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mApplication)!!
        // The bundle URI manager reads its state from those default preferences. A value stored
        // there before the host is built is therefore what the new manager sees.
        val manager = BundleUriManager(defaultSharedPreferences)
        // The host is built from the application, the bundle URI manager, the package list and
        // firebaseConfig. The packages are already constructed at this point, so every service
        // captured above is fixed for the life of this host instance.
        return OmioReactHost(mApplication, manager, packages, firebaseConfig)
    }
}
