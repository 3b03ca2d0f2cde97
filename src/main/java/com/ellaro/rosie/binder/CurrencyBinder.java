/*
 * Supplies currency rows to a shared DataBindAdapter. newViewHolder inflates a row, bindViewHolder
 * writes the name of the currency at that position, and addAll appends currencies and asks the
 * adapter to redraw.
 */
package com.ellaro.rosie.binder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.model.GESettingsCurrency;
import com.ellaro.rosie.ui.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class CurrencyBinder extends DataBinder<CurrencyBinder.ViewHolder> {

    private List<GESettingsCurrency> arrayHeader = new ArrayList<>();
    private View.OnClickListener listener;

    public CurrencyBinder(DataBindAdapter dataBindAdapter, View.OnClickListener list) {
        super(dataBindAdapter);
        this.listener = list;
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.settings_currency_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        GESettingsCurrency currency = arrayHeader.get(position);
        // Hyphens become spaces, so a name of "A-B" shows as "A B".
        holder.headerSetting.setText(currency.getCurrencyName().replace("-", " "));
    }

    @Override
    public int getItemCount() {
        return arrayHeader.size();
    }

    public void addAll(List<GESettingsCurrency> dataSet) {
        // Items are appended, not replaced, so passing the same list twice shows every currency
        // twice.
        arrayHeader.addAll(dataSet);
        notifyBinderDataSetChanged();
    }

    /**
     * Inner, not static, class, because the constructor reads the binder's listener. The same
     * listener serves every row, and rows get no click handler when it is null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.currency_text) CustomTextView headerSetting;

        public ViewHolder(View itemView) {
            super(itemView);

            if (listener != null) {
                itemView.setOnClickListener(listener);
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
