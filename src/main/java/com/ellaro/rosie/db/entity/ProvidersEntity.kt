/*
 * Holds one cached providers payload for each providers value and language pair, with its
 * lastUpdated time.
 */
package com.ellaro.rosie.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "providers", primaryKeys = ["providers","languageCode"])
data class ProvidersEntity(
    @NonNull val providers: String,
    @NonNull val languageCode: String,
    val lastUpdated: Long,
    val providersData: String?
)
