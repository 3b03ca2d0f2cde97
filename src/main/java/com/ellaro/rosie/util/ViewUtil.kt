package com.ellaro.rosie.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.max

/**
 * Small helpers for views: keyboard, sizes, orientation and simple property animations.
 */
object ViewUtil {

    private const val ANIMATION_DURATION_MS = 300L

    /**
     * Width in dp from which long city names get extra room, and the dp per extra character.
     */
    private const val BASE_WIDTH_DP = 360
    private const val DP_PER_CHARACTER = 12

    /**
     * Draws a vector (or any) drawable into a new bitmap of its intrinsic size; null when the
     * drawable can't be loaded.
     */
    /** The screen's width in pixels. */
    @JvmStatic
    fun screenWidthInPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        val width = max(drawable.intrinsicWidth, 1)
        val height = max(drawable.intrinsicHeight, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Opens the keyboard even when the system would not show it on its own (no hardware keyboard
     * check), for a field that just got focus.
     */
    @JvmStatic
    fun openSoftInput(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Keeps a phone's screen in portrait; a tablet (smallest width 600dp and up) turns freely.
     */
    @JvmStatic
    fun setScreenOrientation(activity: Activity) {
        activity.requestedOrientation = if (activity.resources.configuration.smallestScreenWidthDp >= 600) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    @JvmStatic
    fun isLandscape(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        return Math.round(pxFromDp(context, dp.toFloat()))
    }

    @JvmStatic
    fun pxFromDp(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    /**
     * Animates the property from one value to the other over the default duration; the caller
     * starts it.
     */
    @JvmStatic
    fun animateView(view: View, property: String, from: Float, to: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, property, from, to).setDuration(ANIMATION_DURATION_MS)
    }

    /**
     * Animates the property from its current value to the given one, after startDelay, over
     * duration milliseconds; the caller starts it.
     */
    @JvmStatic
    fun animateView(view: View, property: String, to: Float, startDelay: Long, duration: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, property, to)
        animator.startDelay = startDelay
        animator.duration = duration
        return animator
    }

    /**
     * Starts a rotation of the view between the two angles, in degrees; the end angle stays.
     */
    @JvmStatic
    fun rotateView(view: View, from: Float, to: Float) {
        val animator = ObjectAnimator.ofFloat(view, "rotation", from, to)
        animator.duration = ANIMATION_DURATION_MS
        animator.start()
    }

    /**
     * Starts moving the view vertically to the given translation, in pixels.
     */
    @JvmStatic
    fun translateViewAnimated(view: View, translationY: Float) {
        view.animate().translationY(translationY).setDuration(ANIMATION_DURATION_MS).start()
    }

    /**
     * How many characters a shortened name may grow beyond its base length on this screen: one
     * per 12 dp of width above 360 dp, never negative.
     */
    @JvmStatic
    fun getExtraSpaceForDeviceWidth(displayMetrics: DisplayMetrics): Int {
        val widthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        return max(0, (widthDp - BASE_WIDTH_DP) / DP_PER_CHARACTER)
    }

    /**
     * Draws the status bar in the theme's dark primary colour.
     */
    @JvmStatic
    fun showStatusBarColor(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val color = TypedValue()
        if (activity.theme.resolveAttribute(android.R.attr.colorPrimaryDark, color, true)) {
            activity.window.statusBarColor = color.data
        }
    }

    /**
     * True when on-screen navigation keys take part of the display, i.e. the real display is larger
     * than the area given to the app.
     */
    @JvmStatic
    fun hasSoftKeys(windowManager: WindowManager, resources: Resources): Boolean {
        val display = windowManager.defaultDisplay
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        val metrics = resources.displayMetrics
        return realMetrics.heightPixels > metrics.heightPixels || realMetrics.widthPixels > metrics.widthPixels
    }

    /**
     * An HTML page that posts the params as hidden form fields to the url as soon as it loads;
     * names and values are escaped.
     */
    fun getTransferPage(url: String?, params: Map<String, String>?): String {
        val fields = StringBuilder()
        params?.forEach { (name, value) ->
            fields.append("<input type=\"hidden\" name=\"").append(escapeAttribute(name))
                .append("\" value=\"").append(escapeAttribute(value)).append("\"/>")
        }
        return "<html><body onload=\"document.forms[0].submit()\">" +
            "<form method=\"post\" action=\"" + escapeAttribute(url.orEmpty()) + "\">" +
            fields + "</form></body></html>"
    }

    private fun escapeAttribute(text: String): String {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")
    }
}
