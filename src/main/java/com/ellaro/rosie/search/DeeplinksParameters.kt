/*
 * Carries six text fields that can travel beside a query's search options.
 */
package com.ellaro.rosie.search

data class DeeplinksParameters(
    var tp: String,
    var cr: String,
    var at_from: String,
    var at_to: String,
    var dt_from: String,
    var dt_to: String
)
