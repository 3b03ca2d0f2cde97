package com.ellaro.rosie.ui.extension

import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout

/** Calls [afterTextChanged] with the new text after every edit. */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged(editable.toString())
        }
    })
}

/** Runs [block] on the attributes, then recycles them. */
fun TypedArray.applyAndRecycle(block: TypedArray.() -> Unit) {
    try {
        block()
    } finally {
        recycle()
    }
}

/** Inflates [layout] with this group as parent, not attached. */
fun ViewGroup.viewOf(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)

/** Sets the font to every text view inside [viewGroup]. */
fun applyFont(viewGroup: ViewGroup, @FontRes font: Int) {
    val typeface = ResourcesCompat.getFont(viewGroup.context, font) ?: return
    for (i in 0 until viewGroup.childCount) {
        when (val child = viewGroup.getChildAt(i)) {
            is TextView -> child.typeface = typeface
            is ViewGroup -> applyFont(child, font)
        }
    }
}

/** Sets the font to the titles of every tab. */
fun TabLayout.applyFont(@FontRes font: Int) {
    val tabs = getChildAt(0) as? ViewGroup ?: return
    for (i in 0 until tabs.childCount) {
        (tabs.getChildAt(i) as? ViewGroup)?.let { applyFont(it, font) }
    }
}
