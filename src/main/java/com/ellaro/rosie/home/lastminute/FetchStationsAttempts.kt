/*
 * Pairs an attempt count with the time of the last attempt.
 */
package com.ellaro.rosie.home.lastminute

import java.util.Date

data class FetchStationsAttempts(val attempts: Int, val lastAttemptTime: Date)
