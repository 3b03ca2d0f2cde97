/*
 * Common base type for destination and preview photo strip items.
 */
package com.ellaro.rosie.ui.component.photostrip

sealed class PhotoStripModel
