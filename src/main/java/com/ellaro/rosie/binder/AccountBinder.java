/*
 * Feeds settings account rows to a DataBindAdapter. addAll appends GESettingsAccount items to a
 * list, and getItemCount reports that list's size. newViewHolder inflates a settings_account_row,
 * and bindViewHolder copies the text of the item at the given position into the holder's header
 * view. Every row gets the single click listener passed at construction, if one was given.
 */
package com.ellaro.rosie.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.model.GESettingsAccount;

import java.util.ArrayList;
import java.util.List;

public class AccountBinder extends DataBinder<AccountBinder.ViewHolder> {

    View.OnClickListener onClickListener;

    /**
     * Items stay in the order they were added; nothing here removes or replaces them.
     */
    private List<GESettingsAccount> arrayHeader = new ArrayList<>();

    public AccountBinder(DataBindAdapter dataBindAdapter, View.OnClickListener onClickListener) {
        super(dataBindAdapter);
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder newViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_account_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(final AccountBinder.ViewHolder holder, final int position) {
        // Position indexes the list directly, so it must lie in 0..size-1 or get throws.
        GESettingsAccount gesettingsAccount = arrayHeader.get(position);
        holder.headerSetting.setText(gesettingsAccount.getText());
    }

    @Override
    public int getItemCount() {
        return arrayHeader.size();
    }

    public void addAll(List<GESettingsAccount> collection) {
        arrayHeader.addAll(collection);
        // Items are appended, so calling addAll twice with the same two-item list gives four rows.
        // The notify call comes after the append so any refresh sees the new size.
        notifyBinderDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_text)
        TextView headerSetting;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener reference is read once, here. Replacing the field later leaves rows
            // already created with the old listener.
            if (onClickListener != null) {
                itemView.setOnClickListener(onClickListener);
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
