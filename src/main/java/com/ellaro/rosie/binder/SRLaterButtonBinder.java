/*
 * Drives the later-results button row: it reuses ViewHolderEarlier, sets its message with a down
 * arrow when the model's show-header flag is set, and hands the rest of the binding to
 * baseBinderView. Every mutator changes the shared model and then asks the adapter to rebind.
 */
package com.ellaro.rosie.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.model.viewmodel.SRLaterButtonModel;

public class SRLaterButtonBinder extends SREarlierLaterBaseBinder {

    private SRLaterButtonModel model;
    private View.OnClickListener listener;

    public SRLaterButtonBinder(Context context, View.OnClickListener clickListener,
                               DataBindAdapter dataBindAdapter, SRLaterButtonModel model) {
        super(context, dataBindAdapter);
        this.listener = clickListener;
        this.model = model;
    }


    @Override
    public ViewHolderEarlier newViewHolder(ViewGroup parent) {
        return new ViewHolderEarlier(ViewHolderEarlier.getViewholder(parent), listener);
    }

    @Override
    public void bindViewHolder(ViewHolderEarlier vh, int position) {
        // When the flag is off the message is not set, but baseBinderView still runs for the
        // holder.
        if (model.isShowHeader())
            vh.mEarlierView.setMessage(context.getResources().getDrawable(R.drawable.ic_blue_arrow_down),
                    model.getMessage(), listener);

        baseBinderView(vh, model);
    }

    public void refreshHeader(String srHeaderModel) {
        model.setMessage(srHeaderModel);
        notifyBinderDataSetChanged();
    }

    /**
     * The loader state lives in the model, so it only shows after the notify call rebinds the row.
     */
    public void showLoader(boolean show) {
        model.showLoader(show);
        notifyBinderDataSetChanged();
    }

    public void removeHeader() {
        model.setShowHeader(false);
        notifyBinderDataSetChanged();
    }

}
