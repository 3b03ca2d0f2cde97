/*
 * Two action values, one to enable ferries and one to disable them.
 */
package com.ellaro.rosie.srp.viewmodel

enum class SearchResultsAction {
    ENABLE_FERRIES, DISABLE_FERRIES
}
