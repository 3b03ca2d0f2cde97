package com.ellaro.rosie.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. Sheets that need injection inject themselves
 * (AndroidSupportInjection) in onCreate.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Clears the light-status-bar flag of the view, so the status bar icons are drawn light.
     */
    fun removeLightStatusBar(view: View?) {
        if (view != null) {
            view.systemUiVisibility = view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
