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
            deepLinkParts[1].split("&").filter { it.isNotEmpty() }.forEach { arg ->
                val argParts = arg.split("=", limit = 2)
                // A flag without "=" gets an empty value; everything after the first "=" is the value.
                arguments[argParts[0]] = argParts.getOrElse(1) { "" }
            }
        }

        return arguments
    }
}
