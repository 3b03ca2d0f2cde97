package com.ellaro.rosie.currency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.Currency

/**
 * The currencies to choose from, one row each, with the chosen one checked.
 */
class CurrencyAdapter(
    val currencyList: List<Currency>,
    private var checkedCurrency: String
) : RecyclerView.Adapter<CurrencyItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyItemViewHolder =
        CurrencyItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_currency_pref, parent, false))

    override fun onBindViewHolder(holder: CurrencyItemViewHolder, position: Int) {
        holder.bind(currencyList[position], checkedCurrency)
    }

    override fun getItemCount(): Int = currencyList.size

    fun setCheckedCurrency(currency: String) {
        checkedCurrency = currency
    }
}
