package com.ellaro.rosie.wsclient.model

@Suppress("unused")
class TimeExtensionDirection {
    /**
     * earlier and later name the two directions a time extension can take.
     */
    enum class TimeExtension {
        earlier,
        later
    }
}
