/*
 * Gives activities a view binding that is inflated with the activity's layout inflater on first
 * access and then reused.
 */
package com.ellaro.rosie.search

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> FragmentActivity.viewBinding(
    crossinline inflater: (LayoutInflater) -> T
): Lazy<T> = lazy { inflater.invoke(layoutInflater) }
