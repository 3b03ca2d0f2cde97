/*
 * A cell that inflates a location row, binds its name label and compass image with ButterKnife,
 * and shows a position passed in from outside. positionReceived stores the position and shows it
 * as formatted text, or shows a lookup-failure message, while getPosition returns whatever was
 * stored last.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.util.SpannableStringHelper;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

public class MyLocationCell extends FrameLayout {

    private PositionDto position;

    @BindView(R.id.chosen_position_cell_name)
    public TextView positionName;

    @BindView(R.id.imageview_location_compass)
    public ImageView locationCompass;

    public MyLocationCell(Context context) {
        this(context, null, View.NO_ID);
    }

    /**
     * Only the context reaches the superclass; attrs and defStyleAttr are ignored, so view
     * attributes such as a background set on this tag are not applied.
     */
    public MyLocationCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.my_location_cell, this);
        // Binding must follow inflation, since it finds the inflated children by id.
        ButterKnife.bind(this);
    }

    public void positionReceived(PositionDto position) {
        this.position = position;
        if (position != null) {
            positionName.setText(SpannableStringHelper.makePositionSpanNew(getResources(), position, false));
            // The tag is set only for a non-null position. On null it keeps any earlier position,
            // even though getPosition then returns null.
            setTag(position);
        } else {
            positionName.setText(getResources().getString(R.string.position_lookup_failed_msg));
        }
    }

    public PositionDto getPosition() {
        return position;
    }
}
