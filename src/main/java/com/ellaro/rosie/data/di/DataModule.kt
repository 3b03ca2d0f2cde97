/*
 * Plain factory methods that build the data layer's shared objects: locale, preferences, install
 * status, config, encrypted storage, currency and the assignment API client. Each method takes its
 * dependencies as parameters, so the caller must build them in order: native support, then
 * obscured preferences, then the encrypted service, then the config service. The class keeps no
 * state, so any sharing of instances is up to the caller.
 */
package com.ellaro.rosie.data.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.ConfigServiceImpl
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.flagr.ABProxyAPI
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceServiceImpl
import com.ellaro.rosie.data.security.ObscuredSharedPreferences
import com.ellaro.rosie.data.security.antibot.BotKillerTokenProvider
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni
import com.ellaro.rosie.data.security.nativedata.HelloJni
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.UserInstallStatus

import java.util.Locale

class DataModule {

    fun provideDefaultLocale(): Locale = Locale.getDefault()

    /**
     * Builds a language-country tag from the locale. For example, German in Germany gives "de-DE",
     * and a locale with no country gives "de-" because both parts are always formatted.
     */
    fun provideApiLocale(locale: Locale, configService: ConfigService): OmioLocale {
        return OmioLocale(
            String.format(
                Locale.ROOT,
                "%s-%s", locale.language, locale.country
            )
        )
    }

    fun provideSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Reads the flag that DataModuleInitializer writes. It defaults to true when the key is
     * absent, so a read before the initializer has ever run reports a new install.
     */
    fun provideAppInstallStatus(sharedPreferences: SharedPreferences): UserInstallStatus {
        val isNewInstall =
            sharedPreferences.getBoolean("com.ellaro.rosie.PREF_NEW_USER_REFRESH", true)
        return UserInstallStatus(isNewInstall)
    }

    /**
     * Passes every dependency straight through. isFreshInstall comes from provideAppInstallStatus
     * and sharedPreferencesService from provideSharedPreferenceService.
     */
    fun provideConfigService(
        defaultSharedPreferences: SharedPreferences,
        sharedPreferencesService: EncryptedSharedPreferenceService,
        firebaseConfig: FirebaseConfig,
        omioRemoteConfig: OmioRemoteConfig,
        isFreshInstall: UserInstallStatus,
        preferencesService: SharedPreferencesService,
        context: Context
    ): ConfigService {
        return ConfigServiceImpl(
            defaultSharedPreferences,
            sharedPreferencesService,
            firebaseConfig,
            omioRemoteConfig,
            isFreshInstall,
            preferencesService,
            context
        )
    }

    fun provideSharedPreferenceService(
        sharedPreferences: ObscuredSharedPreferences,
        helloJni: BaseHelloJni
    ): EncryptedSharedPreferenceService {
      return EncryptedSharedPreferenceServiceImpl(sharedPreferences, helloJni)
    }

    /**
     * File name and key both come from the native support object, so which preferences file is
     * opened depends on what that object returns.
     */
    fun provideObscureSharedPref(context: Context, helloJni: BaseHelloJni): ObscuredSharedPreferences {
        return ObscuredSharedPreferences(context, helloJni.randomKey, helloJni.fileName)
    }


    fun provideJniSupport(context: Context): BaseHelloJni {
        return HelloJni(context)
    }

    /**
     * Converts the stored preferred-currency string with Currency.valueOf, so the stored value
     * must be a name valueOf accepts. provideCurrencyAsString returns the same string unconverted.
     */
    fun provideCurrency(currencyPreferences: CurrencyPreferences): Currency =
        Currency.valueOf(currencyPreferences.getPreferredCurrency())

    fun provideCurrencyAsString(currencyPreferences: CurrencyPreferences): String {
        return currencyPreferences.getPreferredCurrency()
    }

    /**
     * Creates ABProxyAPI from a Retrofit adapter built on the environment's flagr URL. The
     * interface's relative path users/{userId}/assignments is resolved against that URL.
     */
    fun provideABProxyApi(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService
    ): ABProxyAPI =

        with(retrofitBuilderProvider) {
            val apiURL = envURLsService.env.flagrURL
            val restAdapter = createRestAdapterBuilderFromBaseURL(apiURL).build()
            restAdapter.create(ABProxyAPI::class.java)
        }

    /**
     * Returns the same ObscuredSharedPreferences object, so a request for either type yields that
     * one instance.
     */
    fun provideBaseObscureSharedPref(sharedPreferences: ObscuredSharedPreferences): BaseObscuredSharedPreferences {
        return sharedPreferences
    }

    /**
     * The Huawei build's bot-killer token provider (this build's graph takes it from its
     * RetrofitBuilderModule).
     */
    internal fun providesBotKillerTokenProvider(context: Context): BotKillerTokenProvider =
        BotKillerTokenProvider(context)

}
