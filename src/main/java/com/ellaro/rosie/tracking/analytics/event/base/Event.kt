package com.ellaro.rosie.tracking.analytics.event.base

/**
 * Marker interface for analytics events.
 */
interface Event
