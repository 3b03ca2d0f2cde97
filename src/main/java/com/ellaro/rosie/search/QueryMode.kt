/*
 * Lists four travel modes plus none; searchQuery sends entry names as text.
 */
package com.ellaro.rosie.search

enum class QueryMode {
    flight,
    train,
    bus,
    ferry,
    none
}
