/*
 * Sealed root of home view events, so when-expressions over them can be exhaustive.
 */
package com.ellaro.rosie.home.viewmodel

sealed class ViewEvent
