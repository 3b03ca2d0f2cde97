/*
 * Defines a marker annotation with no members, kept only in source and dropped when compiled.
 */
package com.ellaro.rosie.tickets.data.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class TransferType
