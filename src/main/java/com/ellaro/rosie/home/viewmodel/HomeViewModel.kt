package com.ellaro.rosie.home.viewmodel

private const val MAX_DISTANCE_TO_STATION = 200
private const val MAX_DISTANCE_TO_PARENT_GEOFENCE = 30_000
/**
 * Distances appear to be in metres; tracking tolerates a wider radius than plain station matching.
 */
private const val MAX_DISTANCE_TO_STATION_TRACKING = 1000

const val PREF_HOME_CITY_EXPERIMENT_SHOWN = "pref_home_city_exp_shown"
