/*
 * RecyclerView adapter that shows one radio button per currency code string. Each bind turns the
 * code into its Currency text and checks the row whose code equals selectedCurrency. All rows
 * share the single click listener given to the constructor.
 */
package com.ellaro.rosie.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.Currency;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {

    private View.OnClickListener listener;
    private List<String> currencies;
    private String selectedCurrency;

    /**
     * The list is stored by reference, and getCurrencyList returns that same object.
     */
    public CurrencyAdapter(List<String> list, String selectedCurrency, View.OnClickListener listener) {
        this.currencies = list;
        this.selectedCurrency = selectedCurrency;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_currency_pref, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String curr = currencies.get(position);
        holder.rbCurrency.setText(Currency.valueOf(curr).toString());
        // For example, with codes [EUR, GBP] and selection GBP, only row 1 is checked; a null
        // selection checks none.
        holder.rbCurrency.setChecked(curr.equals(selectedCurrency));
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    public List<String> getCurrencyList() {
        return this.currencies;
    }

    /**
     * Only the field changes here; rows already on screen update their check state when they are
     * next bound.
     */
    public void setCheckedCurrency(String curr) {
        this.selectedCurrency = curr;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_currency)
        RadioButton rbCurrency;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // With a null listener the rows get no click handler.
            if (listener != null) {
                itemView.setOnClickListener(listener);
            }
        }
    }
}
