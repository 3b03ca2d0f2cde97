/*
 * Holds file-private string constants for the Adjust app token and default tracker.
 */
@file:JvmName("AdjustDispatcherKt")

package com.ellaro.rosie.tracking.analytics.dispatcher

private const val ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN"
private const val ADJUST_HUAWEI_DEFAULT_TRACKER = "YOUR_ADJUST_DEFAULT_TRACKER"
