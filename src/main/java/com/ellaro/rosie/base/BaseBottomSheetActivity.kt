package com.ellaro.rosie.base

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Base of the activities shown as a sheet over the previous screen (pickers, retrieve booking,
 * sign-in forms).
 */
abstract class BaseBottomSheetActivity : BaseActivity() {

    /**
     * Shows the layout as an expanded bottom sheet; swiping the sheet away finishes the activity.
     */
    override fun setContentViewWrapped(@LayoutRes layoutResID: Int) {
        val root = CoordinatorLayout(this)
        val sheet = FrameLayout(this)
        layoutInflater.inflate(layoutResID, sheet, true)
        val behavior = BottomSheetBehavior<FrameLayout>()
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: android.view.View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) finish()
            }

            override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) {}
        })
        root.addView(
            sheet,
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { this.behavior = behavior }
        )
        setContentView(root)
    }

    /**
     * Uses the layout's toolbar as the action bar; its navigation button closes the sheet.
     */
    open fun initToolBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
    }
}
