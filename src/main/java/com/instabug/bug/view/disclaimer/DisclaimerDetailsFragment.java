/*
 * Displays the full value of one Disclaimer on its own screen. newInstance packs the item into the
 * fragment's arguments as a Serializable, and initViews later reads it back and writes its value
 * into the details text view.
 */
package com.instabug.bug.view.disclaimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.R;
import com.instabug.library.core.ui.InstabugBaseFragment;

/**
 * Shows the value of a given {@link Disclaimer}.
 */
public class DisclaimerDetailsFragment extends InstabugBaseFragment {
    public Disclaimer disclaimer;
    public TextView detailsView;

    /**
     * Creates a new instance of {@link DisclaimerDetailsFragment}.
     */
    public static DisclaimerDetailsFragment newInstance(Disclaimer disclaimer) {
        Bundle bundle = new Bundle();
        // The key "disclaimer" must match the one read in initViews, or the details stay empty.
        bundle.putSerializable("disclaimer", disclaimer);
        DisclaimerDetailsFragment fragment = new DisclaimerDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer_details;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        detailsView = (TextView) findViewById(R.id.instabug_disclaimer_details);

        if (getArguments() != null) {
            disclaimer = (Disclaimer) getArguments().getSerializable("disclaimer");
            if (disclaimer != null && detailsView != null) {
                // String.valueOf shows a null value as the text "null".
                detailsView.setText(String.valueOf(disclaimer.getValue()));
            }
        }
    }
}
