/*
 * Route entry binding a path to the activity class launched for it.
 */
package com.ellaro.rosie.app.navigation.base

import kotlin.reflect.KClass

data class ActivityRoute(val path: String, val activity: KClass<*>) : Route
