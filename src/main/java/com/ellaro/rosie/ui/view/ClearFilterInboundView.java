/*
 * A linear layout with a title text and a reset-filters button marked for binding by id. It
 * inflates nothing and binds nothing itself, so both fields stay null until a binder runs against
 * a view tree that contains those ids.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ellaro.rosie.R;

public class ClearFilterInboundView extends LinearLayout {
    @BindView(R.id.empty_results_title)
    TextView filterText;

    @BindView(R.id.reset_filters_button)
    Button btnClearFilters;

    protected ClearFilterInboundView() {
        super(null);
    }

    public ClearFilterInboundView(Context context) {
        super(context);
    }

    public ClearFilterInboundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
