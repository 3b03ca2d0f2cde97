// Stand-in for ExpansionHeader of the expansion-panel library (com.github.florent37:expansionpanel, not served):
// the header row above an expansion layout.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {
    public ExpansionHeader(Context context) {
        super(context);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
