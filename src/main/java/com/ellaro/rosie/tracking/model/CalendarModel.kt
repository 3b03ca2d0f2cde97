package com.ellaro.rosie.tracking.model

import java.util.Date
import java.util.Locale

/**
 * The no-argument form passes both base fields as null, so no uuid or locale is set; the older main
 * search form (search/MainSearchComponent) passes its locale and the date the calendar opens on.
 */
class CalendarModel(uuid: String?, locale: Locale?, val date: Date?) : TrackingEventsBaseModel(uuid, locale) {
    protected constructor() : this(null, null, null)
}
