/*
 * These action strings are TrackType constant names, so the valueOf lookup in ForterDispatcher
 * resolves them back to those constants.
 */
package com.ellaro.rosie.tracking.analytics.event.base

import com.forter.mobile.fortersdk.models.TrackType

object ForterActionNames {
    val SIGN_UP = TrackType.ACCOUNT_LOGIN.name
    val LOG_IN = TrackType.ACCOUNT_LOGIN.name
    val LOG_OUT = TrackType.ACCOUNT_LOGOUT.name
}
