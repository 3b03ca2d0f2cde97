/*
 * View event carrying the search funnel model that the fragment navigates with.
 */
package com.ellaro.rosie.home.recentsearches

import com.ellaro.rosie.search.model.SearchFunnelModel

data class NavigateToSrp(val searchFunnelModel: SearchFunnelModel) : ViewEvent()
