/*
 * Assignment-fetch log entry; success and timeout entries fill different fields of this one model.
 */
package com.ellaro.rosie.logging.kibana

class KibanaAssignmentLoggerModel(
    internal var module: String,
    internal var request: String
) : KibanaBaseLoggerModel() {
    // Timeout
    var cache: String? = null
    var cache_age: Long? = 0

    // Success
    var time: Long? = 0
}
