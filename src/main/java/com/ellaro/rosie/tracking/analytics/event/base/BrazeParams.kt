/*
 * Declares an empty object that holds no constants of its own.
 */
package com.ellaro.rosie.tracking.analytics.event.base

object BrazeParams
