package com.ellaro.rosie.companion.model

/**
 * Row telling how many minutes ago the live journey was refreshed.
 */
class RefreshViewObject(
    var minutes: Int = 0
) : JourneyViewObject()
