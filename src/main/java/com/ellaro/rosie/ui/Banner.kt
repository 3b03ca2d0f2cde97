/*
 * Shows a colored status popup over an activity and takes it away after a delay. showBanner
 * inflates the layout chosen by BannerType and fills in the message. It wraps the view in a
 * full-width PopupWindow and records it in popupWindows. It then queues the show on the anchor
 * view and schedules dismissal. A window stays in popupWindows from creation until dismissBanner
 * removes it. Because the list lives in a singleton, it is shared by every caller.
 */
package com.ellaro.rosie.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import timber.log.Timber

/**
 * Shows a status message in a popup window anchored to the given view
 * and dismisses it after the given duration.
 */
object Banner {

    /**
     * Gravity values for the gravity argument of showBanner.
     */
    var TOP = Gravity.TOP
    var BOTTOM = Gravity.BOTTOM

    /**
     * The newest window is always last, which showBanner relies on right after adding it.
     */
    private val popupWindows = ArrayList<PopupWindow>()

    fun showBanner(view: View?, activity: Activity?, gravity: Int, duration: Int, bannerType: BannerType, message: String?) {
        // Skips silently on a null reference or a finishing or destroyed activity, since a popup
        // needs a live window to attach to.
        if (activity != null && view != null && !activity.isFinishing && !activity.isDestroyed) {

            val popupView: View = createBanner(bannerType, activity)

            // A null message keeps the layout's own text, and a layout without status_message is
            // tolerated by the nullable lookup.
            message?.let {
                popupView.findViewById<TextView?>(R.id.status_message)?.text = message
            }

            popupWindows.add(createPopupWindow(popupView))
            displayBanner(activity, view, popupWindows.last(), gravity, popupWindows.size)
            autoDismiss(duration, popupWindows.last())
        }
    }

    private fun createBanner(bannerType: BannerType, activity: Activity): View {
        // Inflates with a null parent, so the PopupWindow's size arguments decide the banner size.
        val layoutInflater = activity.baseContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (bannerType) {
            BannerType.SUCCESS -> layoutInflater.inflate(R.layout.top_banner_layout_success, null)
            BannerType.ERROR -> layoutInflater.inflate(R.layout.top_banner_layout_error, null)
            BannerType.WARNING -> layoutInflater.inflate(R.layout.top_banner_layout_warning, null)
            BannerType.INFO -> layoutInflater.inflate(R.layout.top_banner_layout_info, null)
        }
    }

    private fun createPopupWindow(popupView: View): PopupWindow {
        // Full width and content height, and not focusable, so it does not take input focus from
        // the activity.
        val popupWindow = PopupWindow(
            popupView,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            false
        )
        popupWindow.animationStyle = R.style.Banner
        return popupWindow
    }

    private fun displayBanner(activity: Activity?, view: View, popupWindow: PopupWindow, gravity: Int, size: Int) {
        // Posted so the show runs once the anchor is ready. The activity is checked again because
        // it may have finished in the meantime.
        view.post {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                popupWindow.showAtLocation(view, gravity, 0, 0)
            }
        }
    }

    // A non-positive duration dismisses the banner as soon as it is shown.
    private fun autoDismiss(duration: Int, popupWindow: PopupWindow) {
        if (duration > 0) {
            // The delay is in milliseconds and counts from showBanner, not from when the popup
            // appears. For example, 3000 dismisses about three seconds after the call.
            Handler(Looper.getMainLooper()).postDelayed({ dismissBanner(popupWindow) }, duration.toLong())
        } else {
            popupWindow.contentView.post { dismissBanner(popupWindow) }
        }
    }

    private fun dismissBanner(popupWindow: PopupWindow) {
        // If dismiss throws, the error is logged and remove is skipped, so the window stays in
        // popupWindows.
        try {
            popupWindow.dismiss()
            popupWindows.remove(popupWindow)
        } catch (exception: Exception) {
            Timber.e(exception.toString())
        }
    }
}
