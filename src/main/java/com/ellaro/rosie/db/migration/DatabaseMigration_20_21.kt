package com.ellaro.rosie.db.migration

/**
 * Only the version numbers are declared here; this file defines no migration class.
 */
private const val startVersion = 20
private const val endVersion = 21
