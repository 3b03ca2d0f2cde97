package com.ellaro.rosie.util

import android.view.View
import com.ellaro.rosie.ui.ToastManager

/**
 * Shows the message in the app's general snackbar, anchored on this view.
 */
fun View.makeGenerallySnackbar(message: String) = ToastManager.showGeneralError(context, this, message)
