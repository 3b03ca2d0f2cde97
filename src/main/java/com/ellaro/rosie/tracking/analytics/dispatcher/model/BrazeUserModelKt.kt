/*
 * Null-safe string checks for deciding whether a field holds a new value.
 */
@file:JvmName("BrazeUserModelKt")

package com.ellaro.rosie.tracking.analytics.dispatcher.model

import kotlin.text.equals

internal fun String?.hasValue(): Boolean = !this.isNullOrEmpty()

/**
 * Case-sensitive check: "a" against null gives true, but null against "a" gives false.
 */
internal infix fun String?.hasDifferentValue(value: String?): Boolean = this.hasValue() && !this.equals(value)
