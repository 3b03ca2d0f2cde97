package com.ellaro.rosie.logging.kibana

import java.util.Locale

/**
 * An error or notable event for Kibana: what kind of failure, in which part of the app, and the
 * endpoint (or place) it concerns.
 */
class KibanaErrorLoggerModel(
    internal var error_type: ERROR_TYPE,
    internal var module: MODULE,
    internal var kibanaUrl: String
) : KibanaBaseLoggerModel() {

    enum class ERROR_TYPE {
        NETWORK,
        WEBVIEW,
        PARSING,
        MISSING,
        LOG;

        override fun toString(): String {
            return super.toString().lowercase(Locale.getDefault())
        }
    }

    enum class MODULE {
        ABPROXY,
        BOOKING,
        BRAZE_MIGRATION,
        COMPANION,
        ECHO,
        GEAppEventDispatcher,
        HOME,
        IAM,
        SEARCH,
        SUGGESTER,
        USER_BOOKINGS;

        override fun toString(): String {
            return super.toString().lowercase(Locale.getDefault())
        }
    }
}
