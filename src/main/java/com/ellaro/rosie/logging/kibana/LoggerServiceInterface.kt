/*
 * Lets callers send a log model without depending on LoggerService.
 */
package com.ellaro.rosie.logging.kibana

interface LoggerServiceInterface {
    fun sendLog(body: KibanaBaseLoggerModel)
}
