/*
 * Defines the argument-bundle key names that the dialog modules read when providing their String
 * values.
 */
@file:JvmName("BookingsModuleKt")

package com.ellaro.rosie.bookings.di

const val INTENT_EXTRA_ON_BOARDING_BOOKING_KEY = "EXTRA_ON_BOARDING_BOOKING_KEY"

const val INTENT_EXTRA_ON_BOARDING_SOURCE_KEY = "EXTRA_ON_BOARDING_SOURCE_KEY"
