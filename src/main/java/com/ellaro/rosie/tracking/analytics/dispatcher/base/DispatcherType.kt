/*
 * Sealed root of the dispatcher kinds, so a `when` over them can be exhaustive.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

sealed class DispatcherType
