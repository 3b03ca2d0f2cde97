/*
 * Device details record; platform defaults to ANDROID when not given.
 */
package com.ellaro.rosie.tickets.mticket.data

data class Device(
    val osVersion: String,
    val appVersion: String,
    val uuid: String,
    val platform: String = "ANDROID"
)
