package com.ellaro.rosie.search

import com.ellaro.rosie.rebate.model.search.SearchOptions

/**
 * Serialized through toJSON; a null deeplinksParameters is omitted from the JSON.
 */
data class SearchTriggerQueryDtoV5(
    var searchOptions: SearchOptions,
    var deeplinksParameters: DeeplinksParameters?
)
