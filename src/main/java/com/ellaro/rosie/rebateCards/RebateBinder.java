/*
 * Recycler view binder that shows one row per rebate settings entry: a header with the group or
 * provider label, and a line with the chosen card. Rows are appended through addAll, which also
 * tells the shared adapter to refresh. Each holder passes clicks on its whole row to the listener
 * given at construction.
 */
package com.ellaro.rosie.rebateCards;

import android.content.Context;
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
import com.ellaro.rosie.util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RebateBinder extends DataBinder<RebateBinder.ViewHolder> {

    /**
     * addAll only appends to this list and nothing in this class clears it, so adding the same
     * entries twice shows them twice.
     */
    private List<GESettingsRebate> arrayHeader = new ArrayList<>();
    private Context context;
    private View.OnClickListener listener;
    Locale locale;


    public RebateBinder(DataBindAdapter dataBindAdapter, View.OnClickListener listener, Locale locale) {
        super(dataBindAdapter);
        this.listener = listener;
        this.locale = locale;
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_discount_row, parent, false);
        this.context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        GESettingsRebate discount = arrayHeader.get(position);

        // ADD shows the literal text None; CHANGE shows the chosen card's name in the injected
        // locale and makes the view visible. Any other state leaves whatever text the recycled
        // holder already had.
        switch (discount.getSettingState()) {
            case ADD:
                holder.discountCardName.setText("None");
                break;
            case CHANGE:
                holder.discountCardName.setText(discount.getSelectedRebateCard().getName(locale));
                holder.discountCardName.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The group name is used when it is non-empty; otherwise the header shows the provider
        // label.
        if (!Strings.isNullOrEmpty(discount.getGroupName())) {
            holder.discountHeader.setText(discount.getGroupName());
        } else {
            holder.discountHeader.setText(discount.getServiceProviderLabel());
        }
    }


    @Override
    public int getItemCount() {
        return arrayHeader.size();
    }

    public void addAll(List<GESettingsRebate> myDataset) {
        arrayHeader.addAll(myDataset);
        notifyBinderDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.discount_card_name)
        TextView discountCardName;

        @BindView(R.id.header_text)
        TextView discountHeader;

        public ViewHolder(View view) {
            super(view);
            // The listener is attached to the row's root view, so a click anywhere on the row
            // reaches it with that view as argument.
            view.setOnClickListener(listener);
            ButterKnife.bind(this, view);
        }
    }
}
