/*
 * Base for every filter row: an id, a name resource and an optional position, defaulting to 0, 0
 * and null, and each row must be Parcelable.
 */
package com.ellaro.rosie.srp.viewmodel

import android.os.Parcelable
import com.ellaro.rosie.model.PositionDtoV5

abstract class FilterRow(
    open val id: Int = 0,
    open val name: Int = 0,
    open val position: PositionDtoV5? = null
) : Parcelable
