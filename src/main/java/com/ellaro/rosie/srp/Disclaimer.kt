/*
 * Common parcelable parent of the disclaimer kinds; each subclass writes its own parcel format.
 */
package com.ellaro.rosie.srp

import android.os.Parcelable

sealed class Disclaimer : Parcelable
