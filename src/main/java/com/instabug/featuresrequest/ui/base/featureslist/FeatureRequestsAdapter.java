/*
 * ListView adapter that asks the presenter for the row count and to bind each row, keeping each
 * row's view holder in the view's tag. getItem and getItemId both return the position, so rows are
 * identified by index rather than by feature object.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.FeatureRequestsListener;

public class FeatureRequestsAdapter extends BaseAdapter {

    public FeatureRequestsPresenter presenter;
    public FeatureRequestsListener listener;

    public FeatureRequestsAdapter(FeatureRequestsPresenter presenter, FeatureRequestsListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return presenter.getFeatureRequestsCount();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        FeatureRequestViewHolder viewHolder;

        // A new row is inflated and gets a fresh holder; a recycled row reuses the holder from its
        // tag, avoiding repeated view lookups.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_fr_feature_request_item, parent, false);
            viewHolder = new FeatureRequestViewHolder(view, listener);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FeatureRequestViewHolder) view.getTag();
        }

        presenter.bindFeatureRequest(position, viewHolder);

        // Each bind sets a new click listener that reports this row's position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFeatureRequestClicked(position);
            }
        });

        return view;
    }
}
