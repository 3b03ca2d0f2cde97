package com.ellaro.rosie.ui.component.photostrip

/**
 * The id and shown name of a group of photo-strip items.
 */
data class PhotoStripMetadata(val id: String, val name: String)
