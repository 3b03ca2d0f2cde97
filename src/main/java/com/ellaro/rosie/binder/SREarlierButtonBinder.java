/*
 * Single-row binder for the earlier-results button. It keeps one SREarlierButtonModel that
 * refreshHeader, showLoader and removeHeader change before asking the adapter to redraw. On bind
 * it sets the up-arrow icon and message when the header is shown, then lets baseBinderView apply
 * the visibility and the loader state.
 */
package com.ellaro.rosie.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.model.viewmodel.SREarlierButtonModel;

public class SREarlierButtonBinder extends SREarlierLaterBaseBinder {

    private View.OnClickListener listener;
    private SREarlierButtonModel model;

    public SREarlierButtonBinder(Context context, View.OnClickListener listen, DataBindAdapter dataBindAdapter, SREarlierButtonModel model) {
        super(context, dataBindAdapter);
        this.listener = listen;
        this.model = model;
    }

    @Override
    public ViewHolderEarlier newViewHolder(ViewGroup parent) {
        // The same click listener goes to the holder here and to the message view on every bind.
        return new ViewHolderEarlier(ViewHolderEarlier.getViewholder(parent), listener);
    }

    @Override
    public void bindViewHolder(ViewHolderEarlier holder, int position) {
        if (model.isShowHeader()) {
            // Skipped when the header is hidden; baseBinderView then hides the view and its
            // container.
            holder.mEarlierView.setMessage(context.getResources().getDrawable(R.drawable.ic_blue_arrow_up), model.getMessage(), listener);
        }
        baseBinderView(holder, model);
    }

    public void refreshHeader(String message) {
        model.setMessage(message);
        notifyBinderDataSetChanged();
    }

    public void showLoader(boolean show) {
        model.showLoader(show);
        notifyBinderDataSetChanged();
    }

    public void removeHeader() {
        // The binder still reports one item; the row is only hidden, and its space collapses
        // through GONE.
        model.setShowHeader(false);
        notifyBinderDataSetChanged();
    }
}
