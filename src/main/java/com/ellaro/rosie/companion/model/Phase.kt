package com.ellaro.rosie.companion.model

/**
 * Marker annotation with no parameters, kept only in source and invisible at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Phase
