package com.ellaro.rosie.wsclient.ws

/**
 * List of supported parameters to sort by.
 */
enum class SortBy {
    /**
     * The constant name is lowercase, so its name() is the string "updateTime" as written.
     */
    updateTime
}
