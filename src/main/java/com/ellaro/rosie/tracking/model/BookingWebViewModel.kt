/*
 * A plain holder with no base class for provider, name, transfer flag and load time.
 */
package com.ellaro.rosie.tracking.model

class BookingWebViewModel(
    private val providerName: String,
    private val name: String,
    private val isTransferPageCalled: String,
    private val timeToLoad: Long
)
