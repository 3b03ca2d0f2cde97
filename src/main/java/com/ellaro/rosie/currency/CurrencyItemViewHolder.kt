/*
 * Binds one currency row. The radio button shows the capitalised currency text and is checked and
 * bold only when the currency's name equals the selected name. The text view shows the currency's
 * symbol.
 */
package com.ellaro.rosie.currency

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.util.UIUtil

class CurrencyItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Lazy lookups run findViewById once per holder and reuse the views across rebinds.
     */
    private val currencyRadioBtn: RadioButton by lazy { view.findViewById(R.id.rb_currency) }
    private val currencyTextView: TextView by lazy { view.findViewById(R.id.currency_text_view) }

    fun bind(currency: Currency, selectedCurrency: String) {
        val boldfont = UIUtil.getFont(currencyRadioBtn.context, R.font.boldfont)
        val regularfont = UIUtil.getFont(currencyRadioBtn.context, R.font.regularfont)

        with(currencyRadioBtn) {
            text = currency.toString().capitalize()
            // Compares the enum name, not its display text, so selectedCurrency must be a name
            // like the one the activity saves.
            typeface = if (currency.name != selectedCurrency) regularfont else boldfont
            isChecked = currency.name == selectedCurrency
        }
        with(currencyTextView) {
            text = currency.symbol
        }
    }
}
