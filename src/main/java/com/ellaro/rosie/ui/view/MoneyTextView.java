package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;

import java.math.RoundingMode;
import java.text.NumberFormat;

import javax.inject.Inject;

/**
 * Shows an amount of money in its currency's format, e.g. "12,50 €" for euros. A price without a
 * currency is shown in the user's currency.
 */
public class MoneyTextView extends AppCompatTextView {

    /**
     * The user's currency, filled by the application graph in the constructor.
     */
    @Inject
    public Currency currency;

    @Inject
    public ConfigService configService;

    private boolean withRoundUp;

    public MoneyTextView(Context context) {
        this(context, null);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((HasDeprecatedInjector) getContext().getApplicationContext()).getApplicationGraph().inject(this);
        }
    }

    /**
     * With round-up on, amounts are shown in whole units, rounded up: 12.01 shows as 13.
     */
    public void setWithRoundUp(boolean withRoundUp) {
        this.withRoundUp = withRoundUp;
    }

    /**
     * Shows a price that was formatted elsewhere.
     */
    public void setPrice(String formattedPrice) {
        setText(formattedPrice);
    }

    public void setPrice(Price price) {
        setPrice(false, price);
    }

    /**
     * With asDelta, a price that has an outbound base price is shown as its signed difference to
     * it, e.g. "+ 2,50 €"; otherwise the full amount is shown.
     */
    public void setPrice(boolean asDelta, Price price) {
        if (price == null) {
            setText(null);
            return;
        }
        NumberFormat format = formatFor(price);
        if (asDelta && price.getOutboundBasePrice() != 0L) {
            double delta = price.outboundBasePriceDoubleValue();
            setText((delta >= 0 ? "+ " : "- ") + format.format(Math.abs(delta)));
        } else {
            setText(format.format(price.doubleValue()));
        }
    }

    public void setPriceWithDelta(Price price) {
        setPrice(true, price);
    }

    /**
     * Like setPrice, followed by the currency's code, e.g. "12,50 € EUR", for lists where several
     * currencies may meet.
     */
    public void setPriceWithCurrency(boolean asDelta, Price price) {
        setPrice(asDelta, price);
        Currency shown = price == null ? null : currencyOf(price);
        if (shown != null) {
            append(" " + shown.name());
        }
    }

    /**
     * Shows the "best value" label in place of a price, for the fare or class item named by
     * itemType.
     */
    public void setBestValue(String itemType) {
        setText(R.string.best_value_label);
    }

    private Currency currencyOf(Price price) {
        return price.getCurrency() != null ? price.getCurrency() : currency;
    }

    private NumberFormat formatFor(Price price) {
        Currency shown = currencyOf(price);
        NumberFormat format = shown != null ? shown.getCurrencyFormat() : Currency.defaultCurrencyFormat;
        if (!withRoundUp) {
            return format;
        }
        // a copy, so the currency's shared format keeps its decimals
        NumberFormat roundedUp = (NumberFormat) format.clone();
        roundedUp.setMaximumFractionDigits(0);
        roundedUp.setRoundingMode(RoundingMode.CEILING);
        return roundedUp;
    }
}
