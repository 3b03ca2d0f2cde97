/*
 * Holds the mutable search options used to trigger a search.
 */
package com.ellaro.rosie.wsclient.model.dto

import com.ellaro.rosie.rebate.model.search.SearchOptions

data class SearchTriggerQueryDtoV5(var searchOptions: SearchOptions)
