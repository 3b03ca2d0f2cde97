/*
 * Migration reply; the service treats only the status "success" as a completed migration.
 */
package com.ellaro.rosie.tracking.braze

data class BrazeMigrationResponse(val status: String)
