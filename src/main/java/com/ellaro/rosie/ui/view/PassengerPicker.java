/*
 * A counter row for one passenger kind, made of a minus image, a label and a plus image. Clicks
 * delivered by the binding call onRemove and onAdd. These change currentNumber, rewrite the label
 * as the count plus the type's plural word, and report the old and new values to the listener. The
 * listener may push a value back with setValue and grey out a button. setPassengerType and the
 * listener must be set before any value is shown or any button is clicked.
 */
package com.ellaro.rosie.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaro.rosie.R;

public class PassengerPicker extends RelativeLayout {

    /**
     * onRemove never takes it below zero; onAdd and setValue place no bound on it.
     */
    int currentNumber = 0;
    @BindView(R.id.img_remove)
    ImageView imgRemovePassenger;
    @BindView(R.id.img_add)
    ImageView imgAddPassenger;
    int minPassenger;
    int maxPassenger;
    TextView txtPassenger;

    private PassengersPickerView.OnPassengerClicked onPassengerClicked;

    private PassengersPickerView.PassengerType passengerType;

    /**
     * Does not inflate or bind, so the child views and txtPassenger stay null and most methods
     * would throw.
     */
    public PassengerPicker(Context context) {
        super(context, null);
    }

    public PassengerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.passenger_picker, this);
        ButterKnife.bind(this);

        // Looked up by hand after binding, because it carries no binding annotation.
        this.txtPassenger = (TextView) findViewById(R.id.txt_passenger);
        setFontFaces();

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PassengerPicker, 0, 0);

        String info = typedArray.getString(R.styleable.PassengerPicker_passenger_info);
        // An empty or missing attribute leaves the layout's own label in place.
        if (!TextUtils.isEmpty(info)) {
            txtPassenger.setText(info);
        }
        typedArray.recycle();
    }

    private void setFontFaces() {
        Typeface openSansFont = ResourcesCompat.getFont(getContext(), R.font.opensans_regular);
        txtPassenger.setTypeface(openSansFont);
    }


    @OnClick(R.id.img_remove)
    @SuppressLint("SetTextI18n")
    public void onRemove() {
        // At zero the click is ignored and no listener is called.
        if (currentNumber <= 0) return;
        currentNumber--;
        txtPassenger.setText(currentNumber + " " + getPassengerType().getResourceId(getResources(), currentNumber));
        // Reports old as new + 1 (for example 2 to 1) through onAddPassenger; the parent treats
        // that callback as a removal when it chooses which button to grey.
        onPassengerClicked.onAddPassenger(this, currentNumber + 1, currentNumber);
    }

    @OnClick(R.id.img_add)
    @SuppressLint("SetTextI18n")
    public void onAdd() {
        currentNumber++;
        txtPassenger.setText(currentNumber + " " + getPassengerType().getResourceId(getResources(), currentNumber));
        // Reports old as new - 1 (for example 3 to 4) through onPassengerRemove, which the parent
        // treats as an addition.
        onPassengerClicked.onPassengerRemove(this, currentNumber - 1, currentNumber);
    }

    public int getValue() {
        return currentNumber;
    }

    @SuppressLint("SetTextI18n")
    public void setValue(int number) {
        currentNumber = number;
        // With type Adult and a value of 2, the label reads "2 " followed by the plural form the
        // resources give for 2.
        txtPassenger.setText(currentNumber + " " + getPassengerType().getResourceId(getResources(), currentNumber));
    }

    public void setMinValue(int minimumPassengerNumber) {
        this.minPassenger = minimumPassengerNumber;
    }

    public void setMaxValue(int maxPassenger) {
        this.maxPassenger = maxPassenger;
    }

    public void setOnValueChangedListener(PassengersPickerView.OnPassengerClicked onPassengerClicked) {
        this.onPassengerClicked = onPassengerClicked;
    }

    public PassengersPickerView.PassengerType getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengersPickerView.PassengerType passengerType) {
        this.passengerType = passengerType;

        // The enum constant is passed as the format argument, so its name, such as Adult, fills
        // the description.
        imgAddPassenger.setContentDescription(String.format(getResources().getString(R.string.add_passenger_content_description), passengerType));
        imgRemovePassenger.setContentDescription(String.format(getResources().getString(R.string.remove_passenger_content_description), passengerType));
    }

    /**
     * true greys the plus image and false greys the minus image. Only the image changes, so clicks
     * are still delivered.
     */
    public void disableButton(boolean addPassenger) {
        if (addPassenger) {
            imgAddPassenger.setImageResource(R.drawable.ic_passenger_add_disabled);
        } else {
            imgRemovePassenger.setImageResource(R.drawable.ic_passenger_minus_disabled);
        }
    }

    /**
     * Restores both images, whichever one was greyed.
     */
    public void enableButton() {
        imgAddPassenger.setImageResource(R.drawable.ic_passenger_add);
        imgRemovePassenger.setImageResource(R.drawable.ic_passenger_minus);
    }
}
