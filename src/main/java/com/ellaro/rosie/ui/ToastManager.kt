/*
 * Shows Snackbar messages with a shared look. Every public method returns quietly when its view
 * (or context) is null, builds a Snackbar, runs configureSnackBar, then shows it.
 * configureSnackBar styles the text, schedules margin changes, adds an action button only when a
 * click listener is given, and sets a custom background. Errors stay up five seconds, plain
 * messages three, and no-connection notices use LENGTH_LONG.
 */
package com.ellaro.rosie.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.ellaro.rosie.util.UIUtil
import com.google.android.material.snackbar.Snackbar

object ToastManager {

    private const val THREE_SECONDS = 3000
    private const val FIVE_SECONDS = 5_000

    /**
     * The lint check expects one of the Snackbar LENGTH_ constants, but a millisecond count is
     * passed instead. message must be non-null despite its type, since !! throws otherwise.
     */
    @SuppressLint("WrongConstant")
    @JvmOverloads
    fun showGeneralError(
        context: Context?,
        view: View?,
        message: String?,
        cta: Int = -1,
        onClickListener: (() -> Unit)? = null,
    ) {
        if (context == null || view == null) return
        val snackBar = Snackbar.make(view, message!!, FIVE_SECONDS)
        // cta only takes effect when onClickListener is non-null, since configureSnackBar adds no
        // action otherwise.
        configureSnackBar(context, view, snackBar, onClickListener, cta, false)
        snackBar.show()
    }

    @SuppressLint("WrongConstant")
    fun showMessage(
        view: View?,
        message: String?,
        fullScreenView: Boolean,
        offsetMarginBottom: Int = 0,
    ) {
        if (view == null) return
        val snackBar = Snackbar.make(view, message!!, THREE_SECONDS)
        // This is the only caller that passes offsetMarginBottom through.
        configureSnackBar(view.context, view, snackBar, null, -1, fullScreenView, offsetMarginBottom)
        snackBar.show()
    }

    @SuppressLint("WrongConstant")
    fun showGeneralError(
        context: Context?,
        view: View?,
        message: String?,
        onClickListener: () -> Unit,
    ) {
        if (context == null || view == null) return
        val snackBar = Snackbar.make(view, message!!, FIVE_SECONDS)
        configureSnackBar(context, view, snackBar, onClickListener, -1, false)
        snackBar.show()
    }

    @SuppressLint("WrongConstant")
    fun showGeneralError(
        context: Context?,
        view: View?,
        message: String?,
        fullScreenView: Boolean,
    ) {
        if (context == null || view == null) return
        val snackBar = Snackbar.make(view, message!!, FIVE_SECONDS)
        configureSnackBar(context, view, snackBar, null, -1, fullScreenView)
        snackBar.show()
    }

    private fun configureSnackBar(
        context: Context,
        view: View,
        snackBar: Snackbar,
        onClickListener: (() -> Unit)?,
        cta: Int,
        fullScreenView: Boolean,
        offsetMarginBottom: Int = 0,
    ) {
        // The margin step is posted, so it runs after the rest of this setup and after show is
        // called.
        setSnackBarFont(context, snackBar)
        addSnackBarMargins(view, snackBar, fullScreenView, offsetMarginBottom)
        if (onClickListener != null) {
            addDismissAction(view, onClickListener, snackBar, cta)
        }
        setRoundBordersBg(context, snackBar)
    }

    private fun setRoundBordersBg(context: Context, snackbar: Snackbar) {
        snackbar.view.background = context.resources.getDrawable(R.drawable.bg_snackbar)
    }

    private fun addDismissAction(
        view: View,
        actionClickListener: (() -> Unit)?,
        snackBar: Snackbar,
        cta: Int,
    ) {
        // A value of -1 means no custom label, and the action falls back to the dismiss string.
        val action = if (cta == -1) {
            R.string.network_connection_dismiss
        } else {
            cta
        }
        snackBar
            .setAction(action) {
                // The listener runs before the Snackbar is dismissed.
                actionClickListener?.invoke()
                snackBar.dismiss()
            }.setActionTextColor(view.resources.getColor(R.color.coral_palette_strong))
    }

    private fun addSnackBarMargins(
        view: View,
        snackBar: Snackbar,
        fullScreenView: Boolean,
        offsetMarginBottom: Int,
    ) {
        val layout = snackBar.view as Snackbar.SnackbarLayout
        // Posting runs the change later on the layout's queue, after this setup and the show call
        // have returned.
        layout.post {
            val params = layout.layoutParams as ViewGroup.MarginLayoutParams

            layout.fitsSystemWindows = true
            // Clearing the insets listener keeps inset updates from changing this layout; bottom
            // spacing comes from the margins below instead.
            ViewCompat.setOnApplyWindowInsetsListener(layout, null)
            val extraMargin = view.resources.getDimensionPixelSize(R.dimen.default_space_16)
            // Margins add to the current ones. With a 0 bottom margin, a 48 px extra margin, a 126
            // px navigation bar and an offset of 20, a full-screen view gets 0 + 48 + 126 + 20 =
            // 194 px.
            val bottomMargin = if (fullScreenView) {
                params.bottomMargin + extraMargin + UIUtil.getNavigationBarHeight(view.resources)
            } else {
                params.bottomMargin + extraMargin
            }
            params.setMargins(
                params.leftMargin + extraMargin,
                params.topMargin,
                params.rightMargin + extraMargin,
                bottomMargin + offsetMarginBottom)
            layout.layoutParams = params
        }
    }

    private fun setSnackBarFont(context: Context, snackBar: Snackbar) {
        val snackbarTextId = com.google.android.material.R.id.snackbar_text
        val snackbarActionId = com.google.android.material.R.id.snackbar_action

        // The ids belong to Material's Snackbar layout, and the casts assume both views are
        // TextViews.
        val textView = snackBar.view.findViewById<View>(snackbarTextId) as TextView
        val actionView = snackBar.view.findViewById<View>(snackbarActionId) as TextView
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_icon_info_alert_white, 0, 0, 0)
        textView.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.default_space_8)
        textView.gravity = Gravity.CENTER_VERTICAL
        // Lets long messages wrap instead of being cut to one line.
        textView.isSingleLine = false
        actionView.gravity = Gravity.CENTER_VERTICAL
        val font = UIUtil.getFont(context, R.font.regularfont)
        textView.typeface = font
        actionView.typeface = font
    }

    @JvmOverloads
    fun showNoInternetConnectionDismiss(view: View?, fullScreenView: Boolean = false) {
        if (view == null) return
        val snackBar = Snackbar.make(
            view,
            R.string.connectivity_type_display_name_not_connected,
            Snackbar.LENGTH_LONG
        )
        configureSnackBar(view.context, view, snackBar, null, -1, fullScreenView)
        snackBar.show()
    }

    /**
     * The action shows the default dismiss label, and a null listener means no action at all.
     */
    fun showNoInternetConnectionDismissListener(view: View?, onClickListener: (() -> Unit)?) {
        if (view == null) return
        val snackBar = Snackbar.make(
            view,
            R.string.connectivity_type_display_name_not_connected,
            Snackbar.LENGTH_LONG
        )
        configureSnackBar(view.context, view, snackBar, onClickListener, -1, false)
        snackBar.show()
    }
}
