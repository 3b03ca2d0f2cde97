/*
 * Integer codes for a live journey's status, distinct values from zero to four.
 */
package com.ellaro.rosie.companion.model

const val LIVE = 0
const val CANCELED = 1
const val DELAYED = 2
const val LOADING = 3
const val COMPLETED = 4
