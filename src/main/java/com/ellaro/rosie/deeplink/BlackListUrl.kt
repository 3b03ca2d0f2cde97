/*
 * Flags a deep link by its first path segment alone: it is blocked when that segment contains any
 * of four fixed substrings added at construction.
 */
package com.ellaro.rosie.deeplink

class BlackListUrl {
    private val blackListUrlSet: HashSet<String> = HashSet()
    private fun isBlackListUrl(url: String): Boolean {
        for (blackListUrl in blackListUrlSet) {
            // Containment, not equality: "myjobs" or "contact-form" also match.
            if (url.contains(blackListUrl)) {
                return true
            }
        }
        return false
    }

    fun isBlackListUrl(pathSegments: List<String>): Boolean {
        return if (pathSegments.isEmpty()) {
            false
        } else isBlackListUrl(pathSegments[0])
    }

    init {
        blackListUrlSet.add("travel-search")
        blackListUrlSet.add("contactus")
        blackListUrlSet.add("jobs")
        blackListUrlSet.add("contact")
    }
}
