/*
 * Sealed root of the journey list row types, so when over it can be exhaustive.
 */
package com.ellaro.rosie.companion.model

sealed class JourneyViewObject
