/*
 * Sealed root of the one-shot events the recent-searches view model emits.
 */
package com.ellaro.rosie.home.recentsearches

sealed class ViewEvent
