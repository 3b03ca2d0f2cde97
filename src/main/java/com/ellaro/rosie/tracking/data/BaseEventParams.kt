/*
 * Open, empty base type extended by the search event parameter classes.
 */
package com.ellaro.rosie.tracking.data

open class BaseEventParams
