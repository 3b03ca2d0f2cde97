/*
 * Three navigation-to-station options, each paired with a lowercase icon string.
 */
package com.ellaro.rosie.companion

enum class NavigationToStation(
    val icon: String
) {
    MAP("map"),
    CHEVRON("chevron"),
    NON("non")
}
