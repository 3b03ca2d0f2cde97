/*
 * Source-only marker annotation: the compiler discards it, so reflection never sees it.
 */
package com.ellaro.rosie.scrollcalendar.contract

@Retention(AnnotationRetention.SOURCE)
annotation class CalendarState
