/*
 * Log entry for the adjust module, with an optional deferred deep link.
 */
package com.ellaro.rosie.logging.kibana

import java.util.Locale

class KibanaAdjustLoggerModel(internal var module: MODULE) :
    KibanaBaseLoggerModel() {
    var deferred_deeplink: String? = null

    enum class MODULE {
        ADJUST;

        /**
         * ADJUST is written as "adjust", lowercased using the default locale.
         */
        override fun toString(): String {
            return super.toString().lowercase(Locale.getDefault())
        }
    }
}
