package com.ellaro.rosie.model.search.recommendations

/**
 * One group of recommended destinations for a search.
 */
data class SearchClusterDto(
    val meta: Meta,
    val recommendations: List<SearchRecommendationDto>?
) {
    data class Meta(
        val id: String?,
        val name: String?
    )
}
