/*
 * Mutable progress for one booking segment; the two keys and time are required, and the rest
 * default to zero or false.
 */
package com.ellaro.rosie.db.entity

data class SegmentProgressEntity(
  var bookingCompositeKey: String,
  var segmentId: String,
  var gpsBasedProgress: Int = 0,
  var timeBasedProgress: Int = 0,
  var isSegmentCompleted: Boolean = false,
  var lat: Double = 0.0,
  var lon: Double = 0.0,
  var gpsTime: Long = 0,
  val time: Long
)
