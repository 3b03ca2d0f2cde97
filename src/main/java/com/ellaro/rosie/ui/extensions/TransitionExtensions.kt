package com.ellaro.rosie.ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair

/**
 * Every view inside the group (at any depth) that has a transition name, paired with that name:
 * the shared elements of a scene transition that starts from this group.
 */
fun getContainedTransisionPairs(viewGroup: ViewGroup): List<Pair<View, String>> {
    val pairs = mutableListOf<Pair<View, String>>()
    for (index in 0 until viewGroup.childCount) {
        val child = viewGroup.getChildAt(index)
        child.transitionName?.takeIf { it.isNotEmpty() }?.let { pairs.add(Pair(child, it)) }
        if (child is ViewGroup) pairs.addAll(getContainedTransisionPairs(child))
    }
    return pairs
}
