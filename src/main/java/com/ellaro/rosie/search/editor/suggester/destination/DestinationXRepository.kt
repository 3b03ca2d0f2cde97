package com.ellaro.rosie.search.editor.suggester.destination

/**
 * Top destinations of a position ("DestinationX"), read through the remote data source.
 */
class DestinationXRepository(private val remoteDataSource: DestinationXRemoteDataSource)
