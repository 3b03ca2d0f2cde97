/*
 * Pairs a shown-notification count with the time of the latest one.
 */
package com.ellaro.rosie.home.lastminute

data class GeoNotificationsMetadata(val numberOfShownNotifications: Int, val lastNotificationTime: Long)
