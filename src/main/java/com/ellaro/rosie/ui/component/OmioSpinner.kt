/*
 * Shows a picker-style field that displays text but cannot be typed into. It inflates its input
 * layout into itself, takes the hint from XML, disables and unfocuses the edit text, and forwards
 * container taps to this view's own performClick so that listeners set on the spinner fire.
 */
package com.ellaro.rosie.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ellaro.rosie.ui.R
import com.ellaro.rosie.ui.databinding.OmioSpinnerBinding
import com.ellaro.rosie.ui.extension.applyAndRecycle

class OmioSpinner : FrameLayout {

    private lateinit var binding: OmioSpinnerBinding

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        binding = OmioSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
        loadAndSetAttributes(context, attrs)
        // With the edit text disabled and unfocusable, no keyboard opens and taps reach the
        // container instead.
        binding.inputEditText.isEnabled = false
        binding.inputEditText.isFocusable = false
        binding.container.setOnClickListener {
            performClick()
        }
    }

    @SuppressLint("Recycle")
    private fun loadAndSetAttributes(
        context: Context,
        attrs: AttributeSet?
    ) = intArrayOf(R.attr.hint).let { res ->
        context.obtainStyledAttributes(attrs, res).applyAndRecycle {
            // indexOf gives the attribute's position in the requested array, which is 0 here.
            binding.inputLayout.hint = getString(res.indexOf(R.attr.hint))
        }
    }

    /**
     * The getter reads the edit text, so the backing field only mirrors the last value assigned.
     */
    var text: String = ""
        get() = binding.inputEditText.text.toString()
        set(value) {
            binding.inputEditText.setText(value)
            field = value
        }

    var hint: CharSequence? = ""
        get() = binding.inputLayout.hint
        set(value) {
            binding.inputLayout.hint = value
            field = value
        }
}
