/*
 * Pairs an activity route path with the sub-path delivered to that activity as an extra.
 */
package com.ellaro.rosie.app.navigation.base

data class SubRoute(val activityRoutePath: String, val subRoutePath: String) : Route
