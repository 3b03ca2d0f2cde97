/*
 * Stateless helpers for fonts, screen-size checks, pixel sizes of system UI such as the status
 * bar, navigation bar and action bar, and a walk up the view tree. Each method depends only on its
 * arguments and the platform, so they can be called in any order, and the size lookups return 0
 * when the platform value cannot be resolved.
 */
package com.ellaro.rosie.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.ContentFrameLayout
import androidx.core.content.res.ResourcesCompat

import timber.log.Timber

object UIUtil {
    fun getFont(application: Context, font: Int): Typeface? {
        var mFont: Typeface? = null
        // Any failure while loading the font resource is logged and turned into a null result
        // instead of being thrown.
        try {
            mFont = ResourcesCompat.getFont(application, font)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return mFont
    }

    fun isXLargeTablet(context: Context): Boolean {
        // Infix and binds tighter than >=, so the size bits are masked first and then compared
        // with the xlarge bucket.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_XLARGE
    }

    fun getDeviceHeight(
        context: Context,
        windowManager: WindowManager
    ): Int {
        // From API 30 the context's own display is used, and the !! throws if the context has no
        // display.
        val display = if (Build.VERSION.SDK_INT < 30) windowManager.defaultDisplay else context.display!!
        val size = Point()
        // getRealSize gives the full physical height including system bars, unlike getSize in the
        // next method.
        display.getRealSize(size)
        return size.y
    }

    fun getDeviceHeightWithoutSystemBars(context: Context, windowManager: WindowManager): Int {
        val display = if (Build.VERSION.SDK_INT < 30) windowManager.defaultDisplay else context.display!!
        val size = Point()
        display.getSize(size)
        return size.y
    }

    fun getNavigationBarHeight(resources: Resources): Int {
        var result = 0
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the result at
        // 0.
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getActionBarHeight(context: Context): Int {
        val tv = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        } else 0
    }

    fun getStatusBarHeight(resources: Resources): Int {
        var result = 0
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    // Walks up the parents until a ContentFrameLayout is hit or the given level is reached
    fun findNthParent( view: View?, level: Int): View? {
        var done = false
        var currentLevel = 0
        var node = view
        // Traced: level 0 returns the direct parent and level 1 the grandparent. A
        // ContentFrameLayout met on the way, including the view itself, is returned early, and
        // null comes back once the chain leaves the View tree.
        if (level < 0) {
            return node
        }

        while (!done) {
            if (node is ContentFrameLayout) {
                return node
            } else {
                node = if (node?.parent is View) node.parent as View else null
            }

            if (currentLevel == level) {
                done = true
            } else {
                currentLevel++
            }
        }

        return node
    }
}
