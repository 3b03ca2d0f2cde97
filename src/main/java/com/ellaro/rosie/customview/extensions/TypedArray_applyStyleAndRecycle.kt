package com.ellaro.rosie.customview.extensions

import android.content.res.TypedArray

fun TypedArray.applyAndRecycle(block: (TypedArray) -> Unit) {
    // Failures inside the block are ignored; the array is always recycled
    kotlin.runCatching {
        block(this)
    }
    // Recycling happens after the block, whether it succeeded or threw, so the TypedArray is never
    // left unrecycled.
    this.recycle()
}
