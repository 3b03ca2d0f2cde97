package com.ellaro.rosie.ui.extensions

import android.os.SystemClock
import android.view.View

/**
 * Taps closer together than this, in milliseconds, count as one.
 */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Like setOnClickListener, but a second tap within a second of the last handled one is dropped, so
 * a double tap cannot open a screen or send a request twice.
 */
fun View.setSafeOnClickListener(handler: (View) -> Unit) {
    var lastClickTime = -SAFE_CLICK_INTERVAL_MS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickTime = now
        handler(view)
    }
}
