package com.ellaro.rosie.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.button.EarlierLaterButton;

/**
 * Row of the earlier or later button in the results list: the button inside its container.
 */
public class ViewHolderEarlier extends RecyclerView.ViewHolder {

    public final EarlierLaterButton mEarlierView;
    public final View linearEarlierContainer;

    public ViewHolderEarlier(View itemView, View.OnClickListener listener) {
        super(itemView);
        linearEarlierContainer = itemView.findViewById(R.id.linear_earlier_container);
        mEarlierView = itemView.findViewById(R.id.earlier_later_button);
        mEarlierView.getButton().setOnClickListener(listener);
    }

    /**
     * Inflates the row's layout into the list, not attached yet.
     */
    public static View getViewholder(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_earlier_later_button, parent, false);
    }
}
