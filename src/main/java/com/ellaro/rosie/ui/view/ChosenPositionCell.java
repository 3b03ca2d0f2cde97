/*
 * A list cell that inflates its own layout, binds its name text, location icon and divider by id,
 * and shows a position's formatted name next to an icon chosen from the position's type. Callers
 * create it in code, then call setCellValue for each position. disableDivider hides the separator,
 * and the list name is a plain string the cell only stores for its caller.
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

public class ChosenPositionCell extends FrameLayout {

    @BindView(R.id.chosen_position_cell_name)
    public TextView positionName;


    @BindView(R.id.img_location)
    public ImageView imgLocation;


    @BindView(R.id.divider)
    public View divider;



    public ChosenPositionCell(Context context) {
        // Passes null attributes and a style of -1; the three-argument constructor forwards only
        // the context to the superclass.
        this(context, null, -1);
    }


    public ChosenPositionCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chosen_position_cell, this);
        // Binding has to follow the inflate, because the bound ids exist only in the inflated
        // layout and each lookup is required.
        ButterKnife.bind(this);
    }


    public void setCellValue(PositionDto positionToRelatedDto) {
        // The name is set before the null check below, so a null position still goes to the span
        // helper.
        positionName.setText(SpannableStringHelper.makePositionSpanNew(getResources(), positionToRelatedDto, false));


        // With no position or no type, the icon is left as it was from the previous call.
        if (positionToRelatedDto == null || positionToRelatedDto.type == null) {
            return;
        }

        switch (positionToRelatedDto.type) {
            // Airports get the plane icon, both station kinds share the train icon, and every
            // other type falls back to the generic location icon.
            case airport:
                imgLocation.setImageResource(R.drawable.ic_plane_blue);
                break;
            case tramstation:
            case station:
                imgLocation.setImageResource(R.drawable.ic_train_blue);
                break;
            default:
                imgLocation.setImageResource(R.drawable.ic_search_location);
                break;
        }
    }


    private String mListName = "";

    public void disableDivider() {
        divider.setVisibility(INVISIBLE);
    }

    public String getListName() {
        return mListName;
    }

    public void setListName(String listName) {
        this.mListName = listName;
    }
}
