/*
 * Singleton actions the home view model posts to tell each home section what to show.
 */
package com.ellaro.rosie.home.viewmodel

sealed class HomeAction {
    object ShowBookingPreview : HomeAction()
    object ShowOnwardJourney : HomeAction()
    object ShowTrendingDestinations : HomeAction()
    object ShowSimilarRecommendations : HomeAction()
}
