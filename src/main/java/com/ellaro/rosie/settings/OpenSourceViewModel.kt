package com.ellaro.rosie.settings

/**
 * One open-source library the app uses, with its licence.
 */
data class OpenSourceViewModel(val title: String, val license: String)
