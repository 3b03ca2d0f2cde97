/*
 * A source-retained marker annotation with no members, discarded after compilation.
 */
package com.ellaro.rosie.bdp.ui

@Retention(AnnotationRetention.SOURCE)
annotation class BookingDetailSourceType
