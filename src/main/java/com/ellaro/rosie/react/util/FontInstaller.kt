/*
 * Registers the app's bundled font resources with React Native's font manager under family names
 * that JavaScript text styles can refer to.
 */
package com.ellaro.rosie.react.util

import android.app.Application
import android.graphics.Typeface
import com.facebook.react.views.text.ReactFontManager
import com.ellaro.rosie.react.R
import com.ellaro.rosie.util.UIUtil

object FontInstaller {

    private const val WALSHEIM = "walsheim"
    private const val WALSHEIM_BOLD = "walsheim_bold"
    private const val WALSHEIM_MEDIUM = "walsheim_medium"

    /**
     * A null result from UIUtil.getFont fails with a NullPointerException through the !! operator.
     */
    fun installToApplication(application: Application) {
        ReactFontManager.getInstance().let {
            // The walsheim family gets both a normal and a bold style, while walsheim_bold and
            // walsheim_medium each get only a normal style.
            it.setTypeface(WALSHEIM, Typeface.NORMAL, UIUtil.getFont(application, R.font.regularfont)!!)
            it.setTypeface(WALSHEIM, Typeface.BOLD, UIUtil.getFont(application, R.font.boldfont)!!)

            it.setTypeface(WALSHEIM_BOLD, Typeface.NORMAL, UIUtil.getFont(application, R.font.boldfont)!!)

            it.setTypeface(WALSHEIM_MEDIUM, Typeface.NORMAL, UIUtil.getFont(application, R.font.semiboldfont)!!)
        }
    }
}
