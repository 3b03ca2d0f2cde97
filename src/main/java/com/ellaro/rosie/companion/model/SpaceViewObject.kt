/*
 * Journey list row with no data; as a plain class, its instances compare by identity.
 */
package com.ellaro.rosie.companion.model

class SpaceViewObject : JourneyViewObject()
