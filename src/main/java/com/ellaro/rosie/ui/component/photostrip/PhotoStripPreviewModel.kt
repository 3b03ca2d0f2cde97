/*
 * Trip preview strip item: title, subtitle and travel mode drawable.
 */
package com.ellaro.rosie.ui.component.photostrip

class PhotoStripPreviewModel(
            val title: String,
            val subtitle: String,
            val travelModeDrawableResource: Int
): PhotoStripModel()
