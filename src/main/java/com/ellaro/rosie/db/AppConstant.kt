package com.ellaro.rosie.db

/**
 * Constants of the database.
 */
object AppConstant {
    /** The schema version AppDatabase_Impl creates and validates. */
    const val DATABASE_VERSION = 37
}
