/*
 * Top-level constants for RetryRequestInterceptor: the TrafficStats tag and the retry limit.
 */
package com.ellaro.rosie.data.networking

const val THREAD_ID = 10000
const val RETRY_COUNT = 3
