/*
 * Marker type for stack entries; the default patcher acts only on ActivityRoute and SubRoute.
 */
package com.ellaro.rosie.app.navigation.base

interface Route
