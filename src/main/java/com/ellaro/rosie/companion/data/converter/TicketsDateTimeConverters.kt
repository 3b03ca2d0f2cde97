/*
 * Turns strings or longs into BetterDateTime through DateUtils and writes BetterDateTime back as
 * ISO 8601 text. No method converts a date back to a long.
 */
package com.ellaro.rosie.companion.data.converter

import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.db.converter.BaseTypeConverter

import hirondelle.date4j.BetterDateTime

class TicketsDateTimeConverters : BaseTypeConverter() {

    fun fromString(value: String): BetterDateTime = DateUtils.convertToBetterDateTime(value)

    fun fromLong(value: Long): BetterDateTime = DateUtils.convertToBetterDateTime(value)

    fun toString(date: BetterDateTime): String = date.toIso8601String()
}
