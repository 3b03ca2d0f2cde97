/*
 * Defines the payload keys and fixed values that SystemVersionContext writes. JvmName fixes the
 * Java class name that holds these top-level constants, and internal keeps them visible only
 * inside this module.
 */
@file:JvmName("SystemVersionContextKt")

package com.ellaro.rosie.app.model

internal const val APP_ENVIRONMENT = "client_environment"
internal const val APP_CLIENT = "client"
internal const val APP_VERSION = "client_version"
internal const val CRM_NOTIFICATION_STATE = "crm_notification_state"
internal const val LOCAL_NOTIFICATION_STATE = "companion_notification_state"
internal const val ENV_PROD = "PROD"
internal const val ENV_DEV = "DEV"

/**
 * These are the only two values written under the three notification-state keys, chosen by
 * getNotificationState from a boolean.
 */
internal const val NOTIFICATION_ACTIVE = "active"
internal const val NOTIFICATION_INACTIVE = "inactive"
internal const val SYSTEM_NOTIFICATION_STATE = "notifications_state"
/**
 * The country and network code keys hold the two parts split from the operator strings.
 */
internal const val SIM_COUNTRY_CODE = "sim_mcc"
internal const val SIM_NETWORK_CODE = "sim_mnc"
internal const val SIM_ISO_COUNTY = "sim_iso_country"
internal const val SIM_CARRIER = "sim_carrier"
internal const val NETWORK_COUNTRY_CODE = "network_mcc"
internal const val NETWORK_MNC = "network_mnc"
internal const val NETWORK_ISO_COUNTY = "network_iso_country"
internal const val NETWORK_OPERATOR_NAME = "network_operator_name"
internal const val IS_ROAMING = "is_roaming"
internal const val APP_ADJUST_ID = "app_adjust_id"
internal const val SYSTEM_LOCALE = "system_locale"
internal const val SYSTEM_LANGUAGE = "system_language"
