/*
 * Pairs a strip's metadata with the item models shown in it.
 */
package com.ellaro.rosie.ui.component.photostrip

class PhotoStripGroup(val metadata: PhotoStripMetadata, var models: List<PhotoStripModel>)
