/*
 * Search user details with a nullable identifier and domain and a required locale and currency.
 */
package com.ellaro.rosie.rebate.model.search

data class SearchUserInfo(
    var identifier: String?,
    var domain: String?,
    var locale: String,
    var currency: String
)
