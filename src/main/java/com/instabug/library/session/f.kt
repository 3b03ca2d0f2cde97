/*
 * Static helpers: one builds a new c, one opens PreferencesUtils named "instabug" for a context,
 * and one posts a runnable as an IO task, returning null.
 */
package com.instabug.library.session

import android.content.Context

import com.instabug.library.internal.utils.PreferencesUtils
import com.instabug.library.util.threading.PoolProvider

object f {
    @JvmStatic
    fun a() : c {
        return c()
    }

    @JvmStatic
    fun a(context: Context) : PreferencesUtils {
        return PreferencesUtils(context, "instabug")
    }

    @JvmStatic
    fun a(runnable: Runnable) : Void? {
        PoolProvider.postIOTask(runnable)
        return null
    }
}
