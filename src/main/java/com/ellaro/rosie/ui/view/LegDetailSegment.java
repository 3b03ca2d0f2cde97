/*
 * Shows one segment of a leg as four text views: the origin and its time, and the destination and
 * its time. Each setter writes its string straight into one view. The views are found by id from
 * the layout and stored in the fields by LegDetailSegment_ViewBinding, so they must be bound
 * before any setter is called.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ellaro.rosie.R;

public class LegDetailSegment extends LinearLayout {
    @BindView(R.id.leg_detail_segment_from)
    TextView fromText;

    @BindView(R.id.leg_detail_segment_fromtime)
    TextView fromTimeText;

    @BindView(R.id.leg_detail_segment_to)
    TextView toText;

    @BindView(R.id.leg_detail_segment_totime)
    TextView toTimeText;

    /**
     * Before binding, fromText is null and this call would throw; the other three setters depend
     * on their own field in the same way.
     */
    public void setFrom(String from) {
        fromText.setText(from);
    }

    public void setFromTime(String fromTime) {
        fromTimeText.setText(fromTime);
    }

    public void setTo(String to) {
        toText.setText(to);
    }

    public void setToTime(String toTime) {
        toTimeText.setText(toTime);
    }

    /**
     * The constructor a layout inflates the view with; code may pass null attributes.
     */
    public LegDetailSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
