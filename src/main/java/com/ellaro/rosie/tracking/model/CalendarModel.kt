package com.ellaro.rosie.tracking.model

/**
 * Both base fields are passed as null, so no uuid or locale is ever set.
 */
class CalendarModel protected constructor() : TrackingEventsBaseModel(null, null)
