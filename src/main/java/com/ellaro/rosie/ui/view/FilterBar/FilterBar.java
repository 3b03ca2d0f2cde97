/*
 * A caption text view for filter options, with its label taken from the first attribute of the
 * FilterBar styleable. The constructor applies a regular custom font, 12 sp all-caps centred text
 * and a filter_bar drawable below the text. The text colour comes from a colour state list,
 * applied only outside the layout editor.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.util.CustomFontHelper;

public class FilterBar extends CustomTextView {
    public FilterBar(Context context) {
        // Passes null attributes, so the caption can only come from theme defaults.
        this(context,null);
    }

    /**
     * Creates and initializes the text view with attributes provided in XML
     */
    public FilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.FilterBar, 0, 0);
        // Index 0 is the first attribute declared in the FilterBar styleable.
        final String caption = a.getString(0);
        // The TypedArray is recycled right after the caption is read, because it must not be used
        // once returned.
        a.recycle();


        CustomFontHelper.setCustomFont(this, "Regular", getContext());
        setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        setAllCaps( true );
        setText(caption);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Only the bottom slot gets a drawable; zero ids for left, top and right mean none there.
        setCompoundDrawablesWithIntrinsicBounds(0,0,0, R.drawable.filter_bar);

        if( !isInEditMode() ) {
            setTextColor(getResources().getColorStateList(R.color.grey_to_black_text_states));
        }

    }
}
