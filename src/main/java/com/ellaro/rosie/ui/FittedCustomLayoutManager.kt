package com.ellaro.rosie.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The linear layout manager the lists of the older screens are built with (orientation and
 * reverse layout as given).
 */
class FittedCustomLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
