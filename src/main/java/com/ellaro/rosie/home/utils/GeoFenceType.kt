/*
 * Marks a geofence as the wide parent area, which is watched for exit, or a small child area,
 * which is watched for entry.
 */
package com.ellaro.rosie.home.utils

enum class GeoFenceType {
    PARENT,
    CHILD
}
