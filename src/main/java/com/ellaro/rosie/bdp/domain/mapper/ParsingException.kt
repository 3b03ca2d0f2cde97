package com.ellaro.rosie.bdp.domain.mapper

/**
 * Thrown by the reflection mapper when a required target property has no source value it can use.
 */
class ParsingException(message: String) : Exception(message)
