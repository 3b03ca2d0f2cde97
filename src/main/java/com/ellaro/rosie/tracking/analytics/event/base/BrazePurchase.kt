/*
 * Holds the id, currency code and exact decimal price of one purchase.
 */
package com.ellaro.rosie.tracking.analytics.event.base

import java.math.BigDecimal

data class BrazePurchase(
    val purchaseId: String,
    val currencyCode: String,
    val price: BigDecimal
)
