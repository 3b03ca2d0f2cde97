package com.ellaro.rosie.tracking.analytics.dispatcher

/**
 * Pattern for year-month-day dates, e.g. 2024-03-09.
 */
private const val SIMPLE_DATE_FORMAT = "yyyy-MM-dd"

class BrazeDispatcher
