/*
 * A RelativeLayout row that, once inflated, holds its logo image, logo text and price views, and
 * can swap the logo image for the company name as text. The logo callback in the same package
 * reads these package-private fields and the view model and calls logoNotFound on a failed load.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;

public class RoundtripOverviewCell extends RelativeLayout {

    MoneyTextView moneyTextView;
    ImageView companyLogo;

    protected RoundtripOverviewCell() {
        super(null);
    }

    public RoundtripOverviewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children from the layout exist only after inflation finishes, so the lookups happen here;
     * the ids are the same ones the injector uses.
     */
    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        companyLogo = findViewById(R.id.list_item_single_mode_results_icon);
        companyLogoText = findViewById(R.id.list_item_single_mode_results_text);
        moneyTextView = findViewById(R.id.list_item_single_mode_results_price);
    }

    /**
     * Must be set before logoNotFound runs, because the fallback text is read from it.
     */
    JourneyOverviewCellViewModel mViewModel;

    TextView companyLogoText;

    protected void logoNotFound(ImageView companyLogo, TextView companyLogoText) {
        // hide image view, display the text view
        // set textview text to company name
        companyLogo.setVisibility(GONE);
        companyLogoText.setVisibility(VISIBLE);
        companyLogoText.setText(mViewModel.getCompanyName());
    }

    public ImageView getCompanyLogo() {
        return companyLogo;
    }
}
