/*
 * Forwards general app events to AnalyticsHelper. Exception models are reported as non-fatal
 * errors. Rate-us choices become generic/rate_us clicks labelled YES or NO, tagged with the
 * model's screen as the page type. Incoming deep links are logged under the global user UUID. No
 * state is kept between calls.
 */
package com.ellaro.rosie.event

import android.content.Context
import com.ellaro.rosie.analytics.AnalyticsHelper
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.service.BaseEventAware
import com.ellaro.rosie.tracking.SPConstants
import com.ellaro.rosie.tracking.dto.PageTypeContextDto
import com.ellaro.rosie.tracking.model.ExceptionModel
import com.ellaro.rosie.tracking.model.RateUsModel
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class CommonEventsAware(internal var context: Context) : BaseEventAware() {

    /**
     * exception and nonFatalException both pass the message and throwable unchanged to
     * reportNonFatalError.
     */
    fun exception(model: ExceptionModel) {
        AnalyticsHelper.reportNonFatalError(model.message, model.throwable)
    }

    fun nonFatalException(model: ExceptionModel) {
        AnalyticsHelper.reportNonFatalError(model.message, model.throwable)
    }

    fun rateUsGooglePlayButtonClick(model: RateUsModel) {
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "generic",
                "rate_us",
                "YES",
                null,
                listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screen)))
        )
    }

    fun rateUsSkipButtonClick(model: RateUsModel) {
        AnalyticsHelper.spClickEvent(
                model.uuid,
                "generic",
                "rate_us",
                "NO",
                null,
                listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screen)))
        )
    }

    /**
     * Sends no context payloads and a null label; the deep link URL goes in the property slot.
     */
    fun routingDeeplink(deepLinkUrl: String) {
        AnalyticsHelper.spClickEvent(
                UserUUIDHelper.userUUID,
                "generic",
                "got_deeplink",
                null,
                deepLinkUrl,
                arrayListOf<SelfDescribingJson>()

        )
    }

}
