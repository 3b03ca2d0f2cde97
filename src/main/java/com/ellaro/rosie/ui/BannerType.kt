/*
 * Kinds of banner, each mapped by Banner to its own layout.
 */
package com.ellaro.rosie.ui

enum class BannerType {
    SUCCESS, ERROR, INFO, WARNING
}
