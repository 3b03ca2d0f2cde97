/*
 * Lint-checked set of allowed location kinds, kept only in source.
 */
package com.ellaro.rosie.search.editor.model

import androidx.annotation.IntDef

@IntDef(HOME_CITY)
@Retention(AnnotationRetention.SOURCE)
annotation class SavedLocationType
