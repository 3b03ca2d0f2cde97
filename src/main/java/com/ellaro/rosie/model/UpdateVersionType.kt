/*
 * Declares a marker annotation kept only in source, not compiled classes.
 */
package com.ellaro.rosie.model

@Retention(AnnotationRetention.SOURCE)
internal annotation class UpdateVersionType
