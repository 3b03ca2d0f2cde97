/*
 * Supplies a new BigBrother instance each time provideBigBrother is called.
 */
package com.ellaro.rosie.tracking.di

import com.ellaro.rosie.tracking.analytics.BigBrother

class TrackingModule {
    fun provideBigBrother() = BigBrother()
}
