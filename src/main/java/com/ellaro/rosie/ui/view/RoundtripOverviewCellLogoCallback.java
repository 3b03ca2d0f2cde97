/*
 * Picasso load callback for a RoundtripOverviewCell logo: success does nothing, while failure
 * reports a non-fatal MissingLogoException naming the company and logo URL, then shows the company
 * name in the logo's place.
 */
package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.exception.MissingLogoException;
import com.squareup.picasso.Callback;

class RoundtripOverviewCellLogoCallback implements Callback {
    /**
     * Must be assigned before Picasso calls onError, which dereferences it and its view model.
     */
    RoundtripOverviewCell cell;

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        // if error, exception callback
        String formattedMsg = String.format("%s logo was not found. Looked for logo here: %s",
                                    cell.mViewModel.getCompanyName(), cell.mViewModel.getLogoURL());
        AnalyticsHelper.reportNonFatalError("RoundtripOverviewCell logo", new MissingLogoException(formattedMsg));

        // show the company name in place of the logo
        cell.logoNotFound(cell.companyLogo, cell.companyLogoText);
    }
}
