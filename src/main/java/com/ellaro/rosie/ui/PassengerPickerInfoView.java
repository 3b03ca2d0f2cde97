/*
 * Compound row that inflates passenger_labels_view into itself, binds its title and detail
 * TextViews, and fills them from the PassengerInfo titles and detail attributes; the setters let
 * callers replace either text later.
 */
package com.ellaro.rosie.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class PassengerPickerInfoView extends LinearLayout {

    @BindView(R.id.lbl_passenger)
    TextView txtPassengerLbl;
    @BindView(R.id.lbl_passenger_detail)
    TextView txtPassengerDetail;


    public PassengerPickerInfoView(Context context) {
        // Code-created instances pass null attrs, so neither label gets a value set in XML.
        this(context, null);
    }

    public PassengerPickerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before bind, because binding looks up the two ids among the
        // just-attached children.
        LayoutInflater.from(context).inflate(R.layout.passenger_labels_view, this);
        ButterKnife.bind(this);

        // Load attributes
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.PassengerInfo, 0, 0);

        // The setters run after bind, when both fields are non-null.
        setTxtPassengerDetail(a.getString(R.styleable.PassengerInfo_detail));
        setTxtPassengerLbl(a.getString(R.styleable.PassengerInfo_titles));
    }

    public void setTxtPassengerLbl(String str) {
        this.txtPassengerLbl.setText(str);
    }
    public void setTxtPassengerDetail(String str) {
        this.txtPassengerDetail.setText(str);
    }
}
