/*
 * Declares one private top-level Int property whose getter returns a fixed ARGB value.
 */
@file:JvmName("SwitchSegmentViewKt")

package com.ellaro.rosie.ui

private val shadow: Int
    get() = 0x33000000.toInt()
