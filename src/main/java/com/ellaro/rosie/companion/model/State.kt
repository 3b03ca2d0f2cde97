/*
 * Marker annotation with no parameters, kept only in source and invisible at runtime.
 */
package com.ellaro.rosie.companion.model

@Retention(AnnotationRetention.SOURCE)
annotation class State
