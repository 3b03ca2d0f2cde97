/*
 * Wraps an input layout and its edit text, configured from the XML attributes inputType, hint and
 * passwordToggleEnabled. Clicks on the wrapper go to the edit text, first to focus it and then to
 * click it. Focus listeners, text-change callbacks and the enabled state are applied to the inner
 * edit text rather than to this view.
 */
package com.ellaro.rosie.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ellaro.rosie.ui.R
import com.ellaro.rosie.ui.databinding.OmioTextInputLayoutBinding
import com.ellaro.rosie.ui.extension.afterTextChanged
import com.ellaro.rosie.ui.extension.applyAndRecycle

class OmioTextInputLayout : FrameLayout {

    private lateinit var binding: OmioTextInputLayoutBinding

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
        binding = OmioTextInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        loadAndSetAttributes(context, attrs)
        cascadeClickEventToEditText()
    }

    @SuppressLint("Recycle")
    private fun loadAndSetAttributes(
        context: Context,
        attrs: AttributeSet?
    ) = intArrayOf(
        android.R.attr.inputType,
        R.attr.hint,
        R.attr.passwordToggleEnabled
    ).let { res ->
        context.obtainStyledAttributes(attrs, res).applyAndRecycle {
            binding.inputLayout.hint = getString(res.indexOf(R.attr.hint))
            // A value of 0, which is also the default when the attribute is absent, is treated as
            // unset, so the edit text keeps its inflated input type.
            val inputType = getInt(res.indexOf(android.R.attr.inputType), 0)
            if (inputType != 0) {
                binding.inputEditText.inputType = inputType
            }
            // In TextInputLayout, end icon mode 1 is the password toggle and 0 is no icon.
            binding.inputLayout.endIconMode = if (getBoolean(
                    res.indexOf(R.attr.passwordToggleEnabled),
                    false
                )
            ) 1 else 0
        }
    }

    private fun cascadeClickEventToEditText() {
        setOnClickListener {
            // The first tap only gives the edit text focus, and later taps while it is focused are
            // passed on as clicks.
            if (!binding.inputEditText.hasFocus()) {
                binding.inputEditText.requestFocus()
            } else {
                binding.inputEditText.performClick()
            }
        }
    }

    /**
     * The listener goes to the edit text, so focus changes of this wrapper itself are not
     * reported.
     */
    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener) {
        binding.inputEditText.onFocusChangeListener = l
    }

    fun setAfterTextChanged(callback: (text: String?) -> Unit) =
    binding.inputEditText.afterTextChanged { callback(it) }

    /**
     * The getter reads the edit text, so any typed input is returned rather than the last assigned
     * value.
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

    /**
     * super.setEnabled is not called, so the wrapper stays enabled and its click listener still
     * runs.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.inputEditText.isEnabled = enabled
    }
}
