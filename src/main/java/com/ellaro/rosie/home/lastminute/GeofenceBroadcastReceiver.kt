package com.ellaro.rosie.home.lastminute

/**
 * Bundle keys marking that a screen was opened from a last minute notification.
 */
const val BUNDLE_FROM_LMB_NOTIFICATION = "BUNDLE_FROM_LMB_NOTIFICATION"
const val BUNDLE_FROM_LMB_NOTIFICATION_STATION = "BUNDLE_FROM_LMB_NOTIFICATION_STATION"
const val PREF_GEO_NOTIFICATION_META = "PREF_GEO_NOTIFICATION_META"

private const val TAG = "GeoBroadcastReceiver"
