/*
 * Base for Snowplow Micro tests. It builds the all, good, bad and reset endpoint URLs over HTTPS
 * from the micro collector host, and it checks a context array for repeated entries.
 */
package com.ellaro.rosie.tracking.androidTest

import com.ellaro.rosie.tracking.analytics.event.base.URI
import com.google.gson.JsonArray

abstract class SnowPlowMicroTest {

    private val micro_uri: String = URI.COLLECTOR_MICRO.value

    val micro_all_url: String = "https://$micro_uri/micro/all"
    val micro_good_url: String = "https://$micro_uri/micro/good"
    val micro_bad_url: String = "https://$micro_uri/micro/bad"
    val micro_reset_url: String = "https://$micro_uri/micro/reset"

    // Returns true when every context in the array is unique.
    fun checkIfContextsAreDuplicated(contexts: JsonArray): Boolean {
        val contextList: MutableList<String> = ArrayList()
        for (i in 0 until contexts.size()) contextList.add(
            contexts[i].asString
        )
        // The check compares the count of distinct strings with the array size. For example,
        // ["a","b","a"] gives 2 against 3, so the result is false.
        return HashSet(contextList).size == contexts.size()
    }
}
