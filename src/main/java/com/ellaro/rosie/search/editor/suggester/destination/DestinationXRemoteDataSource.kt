package com.ellaro.rosie.search.editor.suggester.destination

import com.ellaro.rosie.data.util.EnvironmentURLsService

import io.reactivex.Single

/**
 * Fetches the top destinations for a given position id.
 */
class DestinationXRemoteDataSource(
  private val destinationXAPI: DestinationXAPI,
  private val envURLsService: EnvironmentURLsService
){
  /**
   * It makes 3 api calls: creates a context, fetches the context's components
   * and then fetches the destinations of the "DestinationX" component.
   */
  fun getDestinationsByPositionId(id: Long): Single<List<DestinationDto>> {
    // Address sent in the context request, read from the current environment.
    val destinationXURL = envURLsService.env.destinationXURL
    // Steps run in order, each needing the last URL; a missing link or component throws and fails
    // the Single.
    return destinationXAPI.fetComponentsURL(ComponentsURLReq(destinationXURL, id))
      .flatMap { destinationXAPI.fetchComponents(it._links.describedby?.href!!) }
      .flatMap { destinationXAPI.fetchDestinations(getDestinationsURLFromComponentsResponse(it)!!) }
      .map { response -> response._embedded.destinationX }
  }

  /**
   * Takes the first component typed exactly "DestinationX"; null when none matches or it has no
   * self link.
   */
  private fun getDestinationsURLFromComponentsResponse(it: ComponentsResponse): String? {
    return it._embedded.components.find { it.type == "DestinationX" }?._links?.self?.href
  }
}
