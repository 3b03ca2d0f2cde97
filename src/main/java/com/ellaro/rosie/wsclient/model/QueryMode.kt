/*
 * Transport modes a search query can target, plus a none value.
 */
package com.ellaro.rosie.wsclient.model

enum class QueryMode {
    flight,
    train,
    bus,
    ferry,
    none
}
