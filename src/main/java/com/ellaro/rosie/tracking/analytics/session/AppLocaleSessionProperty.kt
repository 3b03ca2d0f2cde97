/*
 * Carries the app locale and a web search domain as session data.
 */
package com.ellaro.rosie.tracking.analytics.session

import java.util.Locale

data class AppLocaleSessionProperty(
    val appLocale: Locale,
    val webSearchDomain: String
) : SessionProperties
