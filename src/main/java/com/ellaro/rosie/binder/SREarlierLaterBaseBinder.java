/*
 * Base class for the earlier and later load-button binders, which always report exactly one row.
 * baseBinderView shows or hides the button and its container from the model's header flag and
 * passes on its loader flag. Subclasses fill in the button's message and then call baseBinderView.
 */
package com.ellaro.rosie.binder;

import android.content.Context;
import android.view.View;

import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;

public abstract class SREarlierLaterBaseBinder extends DataBinder<ViewHolderEarlier> {
    protected Context context;

    public SREarlierLaterBaseBinder(Context context, DataBindAdapter dataBindAdapter) {
        super(dataBindAdapter);
        this.context = context;
    }

    public void baseBinderView(ViewHolderEarlier holder, BaseJourneyOverviewCellViewModel model) {
        if (model.isShowHeader()) {
            // Every subclass gets this same fixed description.
            holder.mEarlierView.setContentDescription("load_later_trains");
            holder.mEarlierView.setShowLoading(model.isShowLoader());
            holder.mEarlierView.setSpannableText();
            holder.mEarlierView.setVisibility(View.VISIBLE);
            holder.linearEarlierContainer.setVisibility(View.VISIBLE);
        } else {
            holder.mEarlierView.setVisibility(View.GONE);
            holder.linearEarlierContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row is reported even when the header is hidden; hiding is done with GONE, not by
        // removing the item.
        return 1;
    }
}
