/*
 * Kinds of row in the live journey list, one set on each RowData.
 */
package com.ellaro.rosie.ui.view.livejourney

internal enum class RawType {
    FIRST, SWITCH, LAST, MIDDLE
}
