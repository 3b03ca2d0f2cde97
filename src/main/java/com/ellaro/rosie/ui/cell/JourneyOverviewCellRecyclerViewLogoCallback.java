/*
 * Handles the result of a Picasso logo load for a journey cell. On failure it reports a
 * MissingLogoException with the company name and logo URL, then replaces the logo with the company
 * name text. The three fields must be set before the load completes.
 */
package com.ellaro.rosie.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.analytics.OptimizelyHelper;
import com.ellaro.rosie.exception.MissingLogoException;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.squareup.picasso.Callback;

class JourneyOverviewCellRecyclerViewLogoCallback implements Callback {


    JourneyOverviewCellRecyclerView cellView;
    ImageView iconView;
    TextView textView;

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
        String formattedMsg = String.format("%s logo was not found. Looked for logo here: %s",
                cellView.mViewModel.getCompanyName(), cellView.mViewModel.getLogoURL());
        ((BaseActivity) cellView.getContext()).getEventsAware().exception(new ExceptionModel(OptimizelyHelper.userUUID, null, null,null, null, new MissingLogoException(formattedMsg)));
        cellView.logoNotFound(iconView, textView);
    }
}
