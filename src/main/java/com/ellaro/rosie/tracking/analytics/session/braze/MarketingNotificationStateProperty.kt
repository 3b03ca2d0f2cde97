/*
 * Session property recording the opt-in state for marketing notifications.
 */
package com.ellaro.rosie.tracking.analytics.session.braze

import com.ellaro.rosie.tracking.analytics.session.BrazeContext

data class MarketingNotificationStateProperty(val optIn: Boolean) : BrazeContext
