package com.ellaro.rosie.companion

/**
 * What a screen with the app bar tells about itself: which of the bars it shows, and how it takes
 * a new title.
 */
interface BasicActivityModel {
    fun hasSearchFragment(): Boolean

    fun hasBottomNav(): Boolean

    fun hasTopBar(): Boolean

    fun updateTitle(title: Int)

    fun updateTitle(title: String)
}
