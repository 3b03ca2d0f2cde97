/*
 * LinearLayout whose title, description, cancellation text, two images and divider are declared as
 * ButterKnife bindings by id. The constructor does not bind them, so they stay null until a binder
 * is run on this view.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ellaro.rosie.R;

public class TicketTypeCommunicationLayout extends LinearLayout {

    public TicketTypeCommunicationLayout(Context context, AttributeSet attrs) {
        // The constructor a layout inflates the view with; code may pass null attributes.
        super(context, attrs);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.imageRight)
    ImageView imageRight;
    @BindView(R.id.cancellation)
    TextView cancellation;
    @BindView(R.id.divider)
    RelativeLayout divider;
}
