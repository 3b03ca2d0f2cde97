/*
 * A screen-created model for booking that adds a search id and takes the device's default locale
 * at construction.
 */
package com.ellaro.rosie.tracking.model

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

import java.util.Locale

class BookingScreenCreatedModel(
    uuid: String,
    userContact: SelfDescribingJson?,
    var searchId: String
) :
    ScreenCreatedModel(uuid, Locale.getDefault(), userContact)
