package com.ellaro.rosie.search.editor.suggester.destination

/**
 * Destinations of the "DestinationX" component; they sit under "_embedded" in the response body.
 */
data class DestinationXResponse(val _embedded: DestinationsWrapper) {

  data class DestinationsWrapper(val destinationX: List<DestinationDto>)
}
