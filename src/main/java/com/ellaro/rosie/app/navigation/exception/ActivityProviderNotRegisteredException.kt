/*
 * Checked exception type that offers the four standard Exception constructors, so it can carry an
 * optional message and cause.
 */
package com.ellaro.rosie.app.navigation.exception

class ActivityProviderNotRegisteredException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
