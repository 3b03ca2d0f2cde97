package com.ellaro.rosie.base

import android.view.View
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Base of the fragments shown as a tab of the top-level screen.
 */
abstract class BaseTopLevelFragment : BaseFragment() {

    /**
     * Puts the fragment into the container of this tab (child fragments), tagged with its class
     * name, so it can be found again by that tag.
     */
    fun replaceFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean,
        @AnimRes animEnter: Int = 0,
        @AnimRes animExit: Int = 0
    ) {
        val tag = fragment.javaClass.simpleName
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(animEnter, animExit)
            replace(containerId, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

    fun removeFragment(fragment: Fragment, @AnimRes animEnter: Int = 0, @AnimRes animExit: Int = 0) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(animEnter, animExit)
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Lets the tab's content fill at least the height of the screen.
     */
    fun applyMinimumHeight(view: View) {
        view.minimumHeight = view.resources.displayMetrics.heightPixels
    }

    /**
     * Clears the light-status-bar flag of the view, so the status bar icons are drawn light.
     */
    fun removeLightStatusBar(view: View?) {
        if (view != null) {
            view.systemUiVisibility = view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
