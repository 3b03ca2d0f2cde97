package com.ellaro.rosie.app.navigation.base

interface DeepLinkParser<T : Route> {

    /**
     * Returns routes in launch order, root first.
     */
    fun parse(deepLink: String): List<T>

    fun parseQueryParams(deepLink: String): Map<String, String> {
        val arguments = mutableMapOf<String, String>()
        // Only a link with exactly one "?" has its query read; otherwise no arguments.
        val deepLinkParts = deepLink.split("?")
        if (deepLinkParts.size == 2) {
            deepLinkParts[1].split("&").forEach { arg ->
                val argParts = arg.split("=")
                // A pair without "=" throws; with several, text after the second "=" is dropped.
                arguments[argParts[0]] = argParts[1]
            }
        }

        return arguments
    }
}
