/*
 * Carries a search results error type and an integer code. The exception message is the error
 * type's enum name.
 */
package com.ellaro.rosie.exception

import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel

class SearchResponseException(
    val searchResultsErrorType: SearchResultsViewModel.SearchResultsErrorType,
    val code: Int
) : Exception() {
    override val message: String?
        get() = searchResultsErrorType.name
}
