/*
 * Names the collector addresses that events can be sent to.
 */
package com.ellaro.rosie.tracking.analytics.event.base

enum class URI(val value: String) {
    COLLECTOR_PROD("events-collector.example"),
    COLLECTOR_TEST("events-collector.example"),
    COLLECTOR_MICRO("192.168.0.143:9090")
}
