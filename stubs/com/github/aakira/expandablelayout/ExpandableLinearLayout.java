// Stand-in for ExpandableLinearLayout of the expandable-layout library (com.github.aakira:expandable-layout, not
// served): a linear layout that shows its content when expanded and is gone when collapsed, as it starts.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private boolean expanded;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initLayout();
    }

    public void expand() {
        expanded = true;
        initLayout();
    }

    public void collapse() {
        expanded = false;
        initLayout();
    }

    /**
     * Lays the layout out for its state: shown when expanded, gone when collapsed.
     */
    public void initLayout() {
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
