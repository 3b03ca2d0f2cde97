package com.ellaro.rosie.logging.kibana

/**
 * POJO model class for Kibana Logger
 */
data class KibanaHomeScreenLoggerModel(var log: String? = null) : KibanaBaseLoggerModel() {
    /**
     * Copies the constructor value into the inherited message field, so a null log gives a null
     * message.
     */
    init {
        message = log
    }
}
