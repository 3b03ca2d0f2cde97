/*
 * Two recommendation list kinds; their ordinals travel in fragment arguments.
 */
package com.ellaro.rosie.recommendations.fragment

enum class RecommendationModelType {
    Trending,
    Similar
}
