package com.ellaro.rosie.base

import android.view.View
import kotlinx.android.extensions.LayoutContainer
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item of type T.
 */
abstract class BaseViewHolder<T>(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    abstract fun bind(itemType: T)
}
