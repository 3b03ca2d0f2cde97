/*
 * Session property recording whether the user opted in to the email newsletter.
 */
package com.ellaro.rosie.tracking.analytics.session.braze

import com.ellaro.rosie.tracking.analytics.session.BrazeContext

data class EmailNewsletterSubscriptionProperty(val optIn: Boolean) : BrazeContext
