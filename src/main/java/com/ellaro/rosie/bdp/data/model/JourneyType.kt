/*
 * Two journey kinds: one way or round trip.
 */
package com.ellaro.rosie.bdp.data.model

enum class JourneyType {
	ONEWAY, ROUNDTRIP
}
