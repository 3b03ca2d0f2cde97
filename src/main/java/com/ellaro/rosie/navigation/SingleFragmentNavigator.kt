/*
 * Extends the fragment navigator so each fragment class is created once and cached by class name,
 * with later navigations getting the cached instance and new arguments.
 */
package com.ellaro.rosie.navigation

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator

class SingleFragmentNavigator(context: Context,
                              manager: FragmentManager,
                              containerId : Int) : FragmentNavigator(context, manager, containerId) {

    /**
     * Holds one instance per class name for the navigator's lifetime; entries are never removed.
     */
    private val fragmentList = HashMap<String, Fragment>()

    // Reuses one fragment instance per class name, only updating its arguments
    override fun instantiateFragment(
            context: Context,
            fragmentManager: FragmentManager,
            className: String,
            args: Bundle?
    ): Fragment {
        if (!fragmentList.containsKey(className) || fragmentList[className]==null){
            fragmentList[className] = super.instantiateFragment(context, fragmentManager, className, args)
        }

        // Overwrites arguments every time, so a null args clears earlier ones.
        fragmentList[className]?.arguments = args

        return fragmentList[className]!!
    }
}
