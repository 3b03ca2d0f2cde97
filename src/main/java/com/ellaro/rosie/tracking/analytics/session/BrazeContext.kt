/*
 * Marker subtype of SessionProperties that adds no members of its own.
 */
package com.ellaro.rosie.tracking.analytics.session

interface BrazeContext : SessionProperties
