/*
 * Collects the text values that events send as labels or properties, grouped in nested objects by
 * the area of the app they describe, so callers write paths like
 * Property.SEARCH.SORT_MODE.FASTEST. Every member is a compile-time constant, so its text is
 * copied into each place that uses it.
 */
package com.ellaro.rosie.tracking.analytics.event.base

object Property {
    const val ARCHIVED = "archived"
    const val CLOSE = "close"
    /**
     * The name and the sent text differ here, so anything matching received events must look for
     * "native-back", not "navigation-back".
     */
    const val NAVIGATION_BACK = "native-back"
    const val CLICK_OUTSIDE = "outside"
    const val DEEPLINK = "deeplink"
    const val PROMINENT = "prominent"
    const val FOOTER = "footer"
    const val UPCOMING = "upcoming"
    const val BOOKING_SUCCESS = "booking-success"
    const val MANUAL = "manual"

    /**
     * These two are plain on and off values, not tied to any one feature group.
     */
    const val PROP_DISABLED = "disabled"
    const val PROP_ENABLED = "enabled"

    object RECOMMENDATIONS {
        const val TRENDING_DESTINATIONS = "trending-destinations"
        const val SIMILAR_DESTINATIONS = "ustast-destinations"
        const val POPULAR_IN_STATION = "popular-in-station"
        /**
         * Both onward-journey values share the text before the pipe and differ only in the part
         * after it, inline or featured.
         */
        const val ONWARD_JOURNEY_CONNECTED_INLINE = "onward-journey-connected|inline"
        const val ONWARD_JOURNEY_CONNECTED_FATURED = "onward-journey-connected|featured"
    }

    object INFO {
        const val INCORRECT = "incorrect-info"
        const val CONFUSING = "confusing-info"
        const val DOESENT_ANSWER = "doesnt-answer-info"
        const val OTHER = "other-info"
    }

    object BOOKING {
        const val FAILURE = "failed-send"
        const val SUCCESS = "success-send"
    }

    object SEARCH {
        object DISCLAIMER {
            const val LIVE_UPDATES = "live-updates"
            const val MOBILE_TICKET = "mobile-ticket"
        }

        /**
         * One-way and return describe the whole trip, while inbound and outbound pick one leg of
         * it.
         */
        const val ONEWAY = "one-way"
        const val RETURN = "return"
        const val INBOUND = "inbound"
        const val OUTBOUND = "outbound"

        object TRAVEL_MODE {
            const val TRAIN = "train"
            const val BUS = "bus"
            const val AIR = "air"
            /**
             * This value is plural, unlike the other travel modes, so the exact text must be kept.
             */
            const val FERRY = "ferries"
        }

        object SORT_MODE {
            const val DEPARTURE_TIME = "dep-time"
            const val ARRIVAL_TIME = "arr-time"
            const val FASTEST = "fastest"
            const val CHEAPEST = "cheapest"
            const val SMART = "smart"
        }
    }

    object USER_PROFILE {
        const val EMAIL = "email"
        const val GOOGLE = "google"
        const val FACEBOOK = "facebook"
        /**
         * The auto values use underscores where most values here use hyphens, so matching must use
         * the exact text.
         */
        const val AUTO_EMAIL = "auto_email"
        const val AUTO_GOOGLE = "auto_google"
        const val AUTO_FACEBOOK = "auto_facebook"
    }

    object TICKET_TYPE {
        const val MOBILE = "mobile"
        const val PRINT = "print"
        const val VOUCHER = "voucher"
    }
}
