package com.ellaro.rosie.app.navigation.exception

/**
 * A deep link named a path that no route is registered for.
 */
class MissingRouteException(message: String?) : Exception(message)
