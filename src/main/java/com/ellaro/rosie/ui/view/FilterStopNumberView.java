/*
 * A relative layout that turns the choice among three radio buttons into a maximum stop count for
 * a listener. onFinishInflate finds the buttons, their group and six FilterBar children.
 * initWithViewModel then registers this view with the model, checks the button that matches the
 * model's current maximum and only then attaches the handlers that report 0, 1 or 1000. A listener
 * must be set through setNumberOfStopsSelectionListener before any button is checked after
 * initWithViewModel, because the handler calls it without a null test.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.FilterNumberStopsViewModel;
import com.ellaro.rosie.ui.view.FilterBar.FilterBar;

public class FilterStopNumberView extends RelativeLayout {

    /**
     * Receives the limit for each newly checked button; set independently of the view model.
     */
    private NumberOfStopsSelectionListener listener;

    RadioGroup mSegmentedGroup;
    RadioButton mNonStop;
    RadioButton mOneStop;
    RadioButton mTwoPlus;
    FilterBar filterPrice;
    FilterBar filterDuration;
    FilterBar filterDeparture;
    FilterBar filterDirect;
    FilterBar filterOneChange;
    FilterBar filterTwoPlus;

    AttributeSet attributeSet;

    public FilterStopNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributeSet = attrs;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mNonStop = findViewById(R.id.filter_stop_number_radio_nonstop);
        mOneStop = findViewById(R.id.filter_stop_number_radio_onestop);
        mTwoPlus = findViewById(R.id.filter_stop_number_radio_twoplus);
        mSegmentedGroup = findViewById(R.id.filter_stop_number_radio_group);
        filterPrice = findViewById(R.id.filter_price);
        filterDuration = findViewById(R.id.filter_duration);
        filterDeparture = findViewById(R.id.filter_departure);
        filterDirect = findViewById(R.id.filter_direct);
        filterOneChange = findViewById(R.id.filter_one_change);
        filterTwoPlus = findViewById(R.id.filter_two_plus);
    }

    public void setNumberOfStopsSelectionListener(NumberOfStopsSelectionListener listener) {
        this.listener = listener;
    }

    public void initWithViewModel(FilterNumberStopsViewModel model) {
        // The model keeps this view, so that its reset shows the restored limit here.
        model.setView(this);
        // Maps the current limit to a button: 0 checks mNonStop, 1 checks mOneStop, and any other
        // value, such as 2, 1000 or a negative number, checks mTwoPlus.
        switch (model.getCurrentMaxStops()) {
            case 0:
                mNonStop.setChecked(true);
                break;
            case 1:
                mOneStop.setChecked(true);
                break;
            default:
                mTwoPlus.setChecked(true);
                break;
        }

        // Handlers are attached after the initial check, so restoring the model's state does not
        // call back the listener.
        makeListenerListenTo(mNonStop, 0);
        makeListenerListenTo(mOneStop, 1);
        // The two-plus choice reports 1000, which lands in the default case above if it is later
        // returned as the current maximum.
        makeListenerListenTo(mTwoPlus, 1000);
    }

    private void makeListenerListenTo(RadioButton buttonToListenTo, final int maxNumber) {
        buttonToListenTo.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking a button also fires this handler with false; the test keeps it to one
                // report per newly checked button.
                if (isChecked) {
                    listener.onMaxNumberOfStopsSelected(maxNumber);
                }
            }
        });
    }

    /**
     * Callback that receives the limit tied to the checked button: 0, 1 or 1000.
     */
    public interface NumberOfStopsSelectionListener {
        void onMaxNumberOfStopsSelected(int maxStopsCount);
    }
}
