/*
 * Builds the analytics context that describes the app client, its notification settings, its
 * locale and the device's SIM and network operator. The payload property is computed on every
 * read, so each access queries the notification manager, the settings service, the telephony
 * manager and the ID supplier again and returns a new map. The client, version, environment,
 * notification, ID, locale and roaming keys are always written, while operator keys are added only
 * when the telephony value is non-empty.
 */
package com.ellaro.rosie.app.model

import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import java.util.Locale

/**
 * This [SnowplowContext] is responsible for build [SystemVersionContext]
 * It describes device and client static context
 *
 * Here [SnowplowContextType.SYSTEM_VERSION_CONTEXT] SnowplowContext schema used in
 * Analytics related to this Context
 *
 */
class SystemVersionContext(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val settingsService: SettingsService,
    private val telephony: TelephonyManager,
    private val systemLocale: Locale,
    private val getADID: () -> String?
) : SnowplowContext {

    override val type: SnowplowContextType
        get() = SnowplowContextType.SYSTEM_VERSION_CONTEXT

    override val isOptional: Boolean = false

    override val payload: Map<String, Any>
        get() = prepareSystemVersionPayload()

    private fun prepareSystemVersionPayload(): Map<String, Any> {

        val payload = mutableMapOf<String, Any>()

        // Client
        payload[APP_CLIENT] = "Android"
        payload[APP_VERSION] = DataUtil.getApplicationVersionName()
        payload[APP_ENVIRONMENT] = getAppEnvironment()
        payload[SYSTEM_NOTIFICATION_STATE] =
            getNotificationState(notificationManagerCompat.areNotificationsEnabled())
        payload[CRM_NOTIFICATION_STATE] =
            getNotificationState(settingsService.isMarketingNotificationEnabled())
        // When no notification preference is stored, the null falls back to true and the state is
        // reported as active.
        payload[LOCAL_NOTIFICATION_STATE] =
            getNotificationState(settingsService.getNotificationPreference()?.notificationsEnabled ?: true)
        // A null ID is written as an empty string, because the map holds only non-null values.
        payload[APP_ADJUST_ID] = getADID() ?: ""
        // Country and language come from the injected Locale rather than the current default; for
        // example, Locale("de", "AT") gives "AT" and "de".
        payload[SYSTEM_LOCALE] = systemLocale.country
        payload[SYSTEM_LANGUAGE] = systemLocale.language

        // System
        if (!telephony.simOperator.isNullOrEmpty()) {
            // The operator string is the mobile country code followed by the network code, so
            // "26201" splits into "262" and "01".
            payload[SIM_COUNTRY_CODE] = telephony.simOperator.substring(0, 3)
            payload[SIM_NETWORK_CODE] = telephony.simOperator.substring(3)
        }

        if (!telephony.simCountryIso.isNullOrEmpty()) {
            payload[SIM_ISO_COUNTY] = telephony.simCountryIso
        }

        if (!telephony.simOperatorName.isNullOrEmpty()) {
            payload[SIM_CARRIER] = telephony.simOperatorName
        }

        if (!telephony.networkOperator.isNullOrEmpty()) {
            // The registered network is split the same way, and it can differ from the SIM's
            // operator while roaming.
            payload[NETWORK_COUNTRY_CODE] = telephony.networkOperator.substring(0, 3)
            payload[NETWORK_MNC] = telephony.networkOperator.substring(3)
        }

        if (!telephony.networkCountryIso.isNullOrEmpty()) {
            payload[NETWORK_ISO_COUNTY] = telephony.networkCountryIso
        }

        if (!telephony.networkOperatorName.isNullOrEmpty()) {
            payload[NETWORK_OPERATOR_NAME] = telephony.networkOperatorName
        }

        // The roaming flag is written even when no operator data was available.
        payload[IS_ROAMING] = telephony.isNetworkRoaming

        return payload
    }

    private fun getAppEnvironment(): String {
        return if (DataUtil.isProduction()) {
            ENV_PROD
        } else {
            ENV_DEV
        }
    }

    private fun getNotificationState(isEnabled: Boolean): String {
        return if (isEnabled) {
            NOTIFICATION_ACTIVE
        } else {
            NOTIFICATION_INACTIVE
        }
    }
}
