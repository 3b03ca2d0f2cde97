@file:JvmName("JourneyInfoFragmentKt")

package com.ellaro.rosie.bdp.ui.section

// Request code for the calendar insert activity
public const val CALENDAR_REQUEST: Int = 3634
