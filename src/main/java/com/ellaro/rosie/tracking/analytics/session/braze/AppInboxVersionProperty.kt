/*
 * A single shared session property instance that carries no data of its own.
 */
package com.ellaro.rosie.tracking.analytics.session.braze

import com.ellaro.rosie.tracking.analytics.session.BrazeContext

object AppInboxVersionProperty : BrazeContext
