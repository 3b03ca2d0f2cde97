/*
 * Holds one cached restrictions payload for each origin country, destination country and language
 * combination. The payload may be null, and each row carries a lastUpdated time.
 */
package com.ellaro.rosie.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "restrictions", primaryKeys = ["originCountryCode","destinationCountryCode","languageCode"])
data class RestrictionsEntity(
    @NonNull val originCountryCode: String,
    @NonNull val destinationCountryCode: String,
    @NonNull val languageCode: String,
    val lastUpdated: Long,
    val restrictionsData: String?
)
