/*
 * Stateless singleton view event that asks the screen to show recent searches.
 */
package com.ellaro.rosie.home.viewmodel

object ShowRecentSearches : ViewEvent()
