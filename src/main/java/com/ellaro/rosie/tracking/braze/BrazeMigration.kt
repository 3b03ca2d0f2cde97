/*
 * Migration request body: the cached client ID is moved to the target ID, an email.
 */
package com.ellaro.rosie.tracking.braze

data class BrazeMigration(val externalId: String, val targetId: String)
