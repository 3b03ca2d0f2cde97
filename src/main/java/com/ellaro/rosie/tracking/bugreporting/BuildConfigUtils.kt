/*
 * Reports whether the buildType string resource equals "alpha" ignoring case, so "Alpha" also
 * counts.
 */
package com.ellaro.rosie.tracking.bugreporting

import android.content.Context
import com.ellaro.rosie.tracking.R

object BuildConfigUtils {

    fun isAlphaBuild(context: Context): Boolean {

        val buildType = context.resources.getString(R.string.buildType)
        return buildType.equals("alpha", true)
    }
}
