/*
 * Inflates a fare option row into this LinearLayout, binds its views and fills in a title,
 * description and price taken from a split fare, split class or reservation item. The whole row is
 * the click target: a tap notifies the ItemClickListener, then marks the row selected, which also
 * checks its radio button. The split fare and split class populate variants also record a class id
 * and a price in cents that callers read back through getClassId and getPrice.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.ReservationItem;
import com.ellaro.rosie.model.viewmodel.SplitClassItem;
import com.ellaro.rosie.model.viewmodel.SplitFareItem;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.util.Strings;

import javax.inject.Inject;

/**
 * The item that represents a selectable fare type with a radio button
 */
public class FareTypeItem extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.body) TextView body;
    @BindView(R.id.header_text) TextView headerText;
    @BindView(R.id.header_price) MoneyTextView headerPrice;
    @BindView(R.id.radio_button) AppCompatRadioButton radioButton;
    @BindView(R.id.radio_button_layout) LinearLayout radioButtonLayoput;
    @BindView(R.id.fare_type_divider) View fare_type_divider;

    /**
     * Receives this row's view on every tap, before the row marks itself selected.
     */
    private final ItemClickListener itemClickListener;
    @Inject ConfigService mConfigService;
    /**
     * Price in cents; stays 0 until a split fare or split class populate call sets it.
     */
    private long price;

    public String getClassId() {
        return classId;
    }

    /**
     * Stays null unless a split fare or split class populate call sets it.
     */
    private String classId;

    public FareTypeItem(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        ((EllaRoApplication) getContext().getApplicationContext()).getApplicationGraph().inject(this);
        inflate(context, R.layout.fare_type_item_refresh, this);
        ButterKnife.bind(FareTypeItem.this);
        setOnClickListener(this);
        // The radio button does not consume taps, so they reach the row's own click handler, which
        // drives selection.
        radioButton.setClickable(false);
        // The first state matches unchecked, the second checked; both use the same colour, so the
        // button keeps one tint either way.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{
                        getResources().getColor(R.color.medium_blue_palette_regular),
                        getResources().getColor(R.color.medium_blue_palette_regular)
                }
        );
        // Lollipop and newer tint the platform button directly; older versions go through the
        // AppCompat support tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            radioButton.setButtonTintList(colorStateList);
        else
            radioButton.setSupportButtonTintList(colorStateList);

    }

    @Override public void onClick(View view) {
        // The listener runs while this row still has its previous selection state.
        itemClickListener.onItemClick(view);
        setSelected(true);
    }

    @Override public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Keeps the radio button's checked state in step with the row's selected state.
        radioButton.setChecked(selected);
    }

    /**
     * Views hidden here are only set to GONE; a later populate call on the same row does not show
     * them again.
     */
    public void populate(String classId, SplitFareItem splitFareItem, boolean onTheOutbound) {
        this.classId = classId;
        price = splitFareItem.getPrice().getCents();
        // An empty or null title hides the header.
        if(Strings.isNullOrEmpty(splitFareItem.getTitle()))
            headerText.setVisibility(GONE);
        else
            headerText.setText(splitFareItem.getTitle());

        if(!Strings.isNullOrEmpty(splitFareItem.getDescription()))
            body.setText(splitFareItem.getDescription());
        else {
            // Without a description the body is hidden and the header drops its padding.
            body.setVisibility(GONE);
            headerText.setPaddingRelative(0,0,0,0);
        }

        // Without a display price, the price view shows its best-value form instead.
        if (splitFareItem.getDisplayPrice() != null){
            headerPrice.setPrice(splitFareItem.getDisplayPrice());
        }else {
            headerPrice.setBestValue("splitFareItem");
        }
        // Rows for the outbound leg show no radio button, price or divider.
        if (onTheOutbound) {
            radioButton.setVisibility(GONE);
            headerPrice.setVisibility(GONE);
            fare_type_divider.setVisibility(GONE);
        }

    }

    /**
     * Sets no class id or price, so getClassId and getPrice keep earlier values, null and 0 on a
     * fresh row; a missing display price hides the price view.
     */
    public void populate(ReservationItem reservationSummary){
        headerText.setText(reservationSummary.getTitle());
        body.setText(reservationSummary.getDescription());
        if (reservationSummary.getDisplayPrice() != null){
            headerPrice.setPrice(reservationSummary.getDisplayPrice());
        }else {
            headerPrice.setVisibility(GONE);
        }

    }

    /**
     * Follows the split fare variant, except the title is always set and never hidden.
     */
    public void populate(String classId,SplitClassItem splitClassItem, boolean onTheOutbound) {
        this.classId = classId;
        price = splitClassItem.getPrice().getCents();
        headerText.setText(splitClassItem.getTitle());

        if(!Strings.isNullOrEmpty(splitClassItem.getDescription()))
            body.setText(splitClassItem.getDescription());
        else {
            body.setVisibility(GONE);
            headerText.setPaddingRelative(0,0,0,0);
        }

        if (splitClassItem.getDisplayPrice() != null){
            headerPrice.setPrice(splitClassItem.getDisplayPrice());
        }else {
            headerPrice.setBestValue("splitClassItem");
        }
        if (onTheOutbound) {
            radioButton.setVisibility(GONE);
            headerPrice.setVisibility(GONE);
            fare_type_divider.setVisibility(GONE);
        }
    }

    public long getPrice(){
        return price;

    }

    public void hideDivider(){
        fare_type_divider.setVisibility(GONE);

    }

    public void nonBookable(){
        // Drops the body's padding and centres its text.
        body.setPaddingRelative(0, 0, 0, 0);
        body.setGravity(Gravity.CENTER);
    }

}
