/*
 * A panel of three PassengerPicker rows, for adults, children and infants, each with a header
 * label. It keeps the total passenger count within limits and posts each accepted change on the
 * event bus. The constructor inflates the layout and injects the bus. init then binds the rows,
 * sets each row's type and listener before its starting value, and fills the headers. Every button
 * click returns through onPickerButtonClick, which either accepts the new counts or restores the
 * row's old value, greys the pressed button and shows a warning toast.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import android.app.Activity;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchUiEvent;
import com.ellaro.rosie.ui.PassengerPickerInfoView;

public class PassengersPickerView extends FrameLayout {

    private final AttributeSet attrs;
    @BindView(R.id.passengerAdultHeader)
    PassengerPickerInfoView passengerAdultHeader;
    @BindView(R.id.passengerChildrenHeader)
    PassengerPickerInfoView passengerChildrenHeader;
    @BindView(R.id.passengerInfantHeader)
    PassengerPickerInfoView passengerInfantHeader;
    @BindView(R.id.passengerAdult)
    PassengerPicker passengerAdult;
    @BindView(R.id.passengerChildren)
    PassengerPicker passengerChildren;
    @BindView(R.id.passengerInfant)
    PassengerPicker passengerInfant;
    /**
     * Starting counts shown by init: one adult, no children, no infants. The setters below can
     * change them.
     */
    private int mNumberAdults = 1;
    private int mNumberChildren = 0;
    private int mNumberInfants = 0;

    /**
     * Kept so that a warning already on screen is not shown again on every rejected click.
     */
    private Toast mToast;

    @Inject
    DefaultEventBus eventBus;

    public enum PassengerType {
        Adult(R.plurals.passengers_picker_adults_text), Children(R.plurals.passengers_picker_children_text), Infant(R.plurals.passengers_picker_infants_text);
        private int resourceId;

        PassengerType(int resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * Picks, from the type's plural resource, the form the resources define for number.
         */
        public String getResourceId(Resources res, int number) {
            return res.getQuantityString(this.resourceId, number);
        }
    }

    public PassengersPickerView(Context context) {
        this(context, null);
    }



    public PassengersPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;

        LayoutInflater.from(context).inflate(R.layout.passenger_picker_view, this);
        // Injection needs the context to be an activity whose application is EllaRoApplication,
        // or the cast throws. In the layout editor it is skipped, and eventBus stays null.
        if (!isInEditMode()) {
            ((EllaRoApplication) ((Activity) getContext()).getApplication()).getApplicationGraph().inject(this);
            eventBus.registerWhileAttached(this);
        }
        init();

    }

    public void init() {
        if (isInEditMode())
            return;
        ButterKnife.bind(this);

        // initPicker must run before setValue, since setValue builds the label from the picker's
        // type.
        initPicker(passengerAdult, PassengerType.Adult);
        passengerAdult.setValue(mNumberAdults);
        passengerAdultHeader.setTxtPassengerLbl(getResources().getString(R.string.section_label_passengers_adults));

        initPicker(passengerChildren, PassengerType.Children);
        passengerChildren.setValue(mNumberChildren);
        passengerChildrenHeader.setTxtPassengerLbl(getResources().getString(R.string.section_label_passengers_children));

        initPicker(passengerInfant, PassengerType.Infant);
        passengerInfant.setValue(mNumberInfants);
        passengerInfantHeader.setTxtPassengerLbl(getResources().getString(R.string.section_label_passengers_infants));
    }

    private void initPicker(PassengerPicker picker, PassengerType passengerType) {
        picker.setDescendantFocusability(
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
        );
        picker.setPassengerType(passengerType);
        if (passengerType == PassengerType.Adult)
            picker.setMinValue(1);
        else
            picker.setMinValue(0);
        picker.setMaxValue(5);
        // onRemove uses onAddPassenger, so that callback passes false; onAdd uses
        // onPassengerRemove, which passes true. The flag then picks which image disableButton
        // greys.
        picker.setOnValueChangedListener(new OnPassengerClicked() {
            @Override
            public void onAddPassenger(PassengerPicker picker, int oldVal, int newVal) {
                onPickerButtonClick(picker, oldVal, newVal, false);
            }

            @Override
            public void onPassengerRemove(PassengerPicker picker, int oldVal, int newVal) {
                onPickerButtonClick(picker, oldVal, newVal, true);
            }
        });
    }


    /**
     * Reads the pickers' current values, which already include the change being checked.
     */
    private int sumAllPickers() {
        return passengerAdult.getValue() + passengerChildren.getValue() + passengerInfant.getValue();
    }






    public int getAdultPassenger() {
        return passengerAdult.getValue();
    }

    public void setAdultPassenger(int adultPassenger) {
        // A value of 1 or less shows one adult without updating mNumberAdults; for example, 0
        // shows 1.
        if (adultPassenger > 1) {
            mNumberAdults = adultPassenger;
            passengerAdult.setValue(adultPassenger);
        } else {
            passengerAdult.setValue(1);
        }
    }

    public int getChildrenPassenger() {
        return passengerChildren.getValue();
    }

    public void setChildrenPassenger(int childrenPassenger) {
        // No range check is done here; the count is taken as given.
        mNumberChildren = childrenPassenger;
        passengerChildren.setValue(childrenPassenger);
    }

    public int getInfantPassenger() {
        return passengerInfant.getValue();
    }

    public void setInfantPassenger(int infantPassenger) {
        mNumberInfants = infantPassenger;
        passengerInfant.setValue(infantPassenger);
    }

    public interface OnPassengerClicked {
        void onAddPassenger(PassengerPicker picker, int oldVal, int newVal);

        void onPassengerRemove(PassengerPicker picker, int oldVal, int newVal);
    }

    private void onPickerButtonClick(PassengerPicker picker, int oldVal, int newVal, boolean isAddPassenger) {
        int sumAllPickers = sumAllPickers();
        // A change is accepted when the total is 1 to 5 and there is at least one adult. Example:
        // with 3 adults and 2 children, tapping plus on children makes the row 3 and the total 6,
        // which fails, so the row goes back to 2 and its plus image is greyed. Removing the only
        // adult gives 0 adults, so that row returns to 1 and its minus image is greyed.
        if (sumAllPickers <= 5 && sumAllPickers != 0 && passengerAdult.getValue() >= 1) {
            // Only the clicked row's images are restored; a button greyed on another row stays
            // grey until that row accepts a change.
            picker.enableButton();
            // Posts the counts after the change. eventBus is null in edit mode, but init's early
            // return there leaves no listeners that could reach this line.
            eventBus.post(new SearchUiEvent.UpdatePassengerInfo(passengerAdult.getValue(), passengerChildren.getValue(), passengerInfant.getValue()));
        } else {
            picker.setValue(oldVal);
            picker.disableButton(isAddPassenger);
            // A new toast is made only when none exists yet or the last one is no longer showing.
            if (mToast == null || !mToast.getView().isShown()) {
                mToast = Toast.makeText(getContext(), R.string.passengers_picker_nrPassengers_warning, Toast.LENGTH_SHORT);
                mToast.show();
            }
        }
    }
}
