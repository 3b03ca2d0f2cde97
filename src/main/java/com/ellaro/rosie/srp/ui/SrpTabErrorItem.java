/*
 * Shows the empty or error state of one search results tab. The constructor inflates the layout
 * and looks up the child views. The caller then supplies the metadata and two click listeners
 * through the setters and calls init. init first picks the title, picture and message from the
 * transport mode, then lets the error type overwrite them. For some error types it also turns the
 * second message into a button. init reads the metadata and listener fields at call time, so the
 * setters must run before it, and a listener set later is not attached.
 */
package com.ellaro.rosie.srp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.srp.SearchTabMetadataDto;

public class SrpTabErrorItem extends LinearLayout {

    public SearchTabMetadataDto searchTabMetadataDto;

    public TextView titleError;
    public TextView textMessage;
    public TextView textMessage2;
    public ImageView image;
    public OnClickListener resetFiltersClickListener;
    public OnClickListener backToSearchListener;

    public SrpTabErrorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // attachToRoot is true, so the inflated views are added under this LinearLayout and
        // bindViews can find them with findViewById on this view. The returned container is not
        // used.
        LinearLayout itemContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.srp_tabs_error_item, this, true);
        bindViews();
    }

    public final void bindViews() {
        image = findViewById(R.id.image);
        titleError = findViewById(R.id.title_error);
        textMessage = findViewById(R.id.textMessage);
        textMessage2 = findViewById(R.id.textMessage2);
    }

    /**
     * Needs setSearchTabMetadataDto to have been called with a non-null object first; otherwise
     * the first switch throws a NullPointerException.
     */
    public void init() {
        // Sets the defaults by transport mode: flight and train get their own texts and picture,
        // and every other mode gets the bus ones.
        switch (searchTabMetadataDto.getTransportMode()) {
            case flight:
                titleError.setText(R.string.srp_empty_state_no_flights);
                image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_no_flights));
                textMessage.setText(R.string.APP_SRP_ERROR_CODE_MESSAGE_211_FLIGHT);
                break;
            case train:
                titleError.setText(R.string.srp_empty_state_no_trains);
                image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_no_trains));
                textMessage.setText(R.string.APP_SRP_ERROR_CODE_MESSAGE_211_TRAIN);
                break;
            default:
                titleError.setText(R.string.srp_empty_state_no_buses);
                image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_no_buses));
                textMessage.setText(R.string.APP_SRP_ERROR_CODE_MESSAGE_211_BUS);
                break;
        }
        // Error types not listed here keep the transport-mode title and message and leave
        // textMessage2 untouched. Every listed type except EMPTY_RESULTS_AFTER_FILTERING also
        // turns textMessage2 into a back-to-search button.
        switch (searchTabMetadataDto.getSearchResultsErrorType()) {
            case BOOKING_90_DAYS_IN_ADVANCE:
            case BOOKING_30_DAYS_IN_ADVANCE:
                titleError.setText(R.string.srp_empty_state_title_date_too_far);
                // Always uses the bus picture, which replaces a flight or train picture set by the
                // first switch.
                image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_no_buses));
                textMessage.setText(getContext().getResources().getString(R.string.APP_SRP_ERROR_CODE_MESSAGE_FUTURE));
                showActionButtonWhenNoResultFound();
                break;
            case LEAVING_OUTSIDE_EUROPE:
                titleError.setText(R.string.srp_empty_state_title_no_results);
                textMessage.setText(getContext().getResources().getString(R.string.APP_SRP_ERROR_CODE_MESSAGE_102));
                showActionButtonWhenNoResultFound();
                break;
            case TRIP_NOT_IN_EUROPE:
                titleError.setText(R.string.srp_empty_state_title_no_results);
                textMessage.setText(getContext().getResources().getString(R.string.APP_SRP_ERROR_CODE_MESSAGE_103));
                showActionButtonWhenNoResultFound();
                break;
            case UNKNOWN_ERROR:
            case INTERNET_ERROR:
                titleError.setText(R.string.srp_empty_state_title_something_wrong);
                textMessage.setText(getContext().getResources().getString(R.string.APP_SRP_ERROR_CODE_MESSAGE_UNKNOWN));
                showActionButtonWhenNoResultFound();
                break;
            // This is the only case that wires resetFiltersClickListener, and the picture stays
            // the one chosen by transport mode.
            case EMPTY_RESULTS_AFTER_FILTERING:
                titleError.setText(R.string.srp_empty_state_title_no_results);
                textMessage.setText(getContext().getResources().getString(R.string.filtering_title_generic));
                textMessage2.setText(R.string.srp_empty_state_reset_filters);
                textMessage2.setVisibility(View.VISIBLE);
                textMessage2.setOnClickListener(resetFiltersClickListener);
                break;
        }
    }

    public void setBackToSearchListener(OnClickListener backToSearchListener) {
        this.backToSearchListener = backToSearchListener;
    }

    public void setResetFiltersClickListener(OnClickListener resetFiltersClickListener) {
        this.resetFiltersClickListener = resetFiltersClickListener;
    }

    public void setSearchTabMetadataDto(SearchTabMetadataDto searchTabMetadataDto) {
        this.searchTabMetadataDto = searchTabMetadataDto;
    }

    /**
     * Attaches whatever backToSearchListener holds at this moment. This method only ever makes
     * textMessage2 visible, never hides it.
     */
    public final void showActionButtonWhenNoResultFound() {
        textMessage2.setText(R.string.srp_empty_state_back_to_search);
        textMessage2.setVisibility(View.VISIBLE);
        textMessage2.setOnClickListener(backToSearchListener);

    }
}
