package com.ellaro.rosie.db.migration

import androidx.annotation.VisibleForTesting

/**
 * These file-private constants name the version step but no migration class in this file reads
 * them.
 */
@VisibleForTesting
private const val startVersion = 22
@VisibleForTesting
private const val endVersion = 23
