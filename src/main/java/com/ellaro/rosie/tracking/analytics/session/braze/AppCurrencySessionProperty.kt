/*
 * Session property carrying the app currency as a plain string value.
 */
package com.ellaro.rosie.tracking.analytics.session.braze

import com.ellaro.rosie.tracking.analytics.session.BrazeContext

data class AppCurrencySessionProperty(val currency: String) : BrazeContext
