/*
 * Lists rebate cards as rows of the shared radio-button adapter, labelling each with its
 * locale-specific name and checking the row whose card id matches the preselected card. It passes
 * a null listener to the base adapter, so row taps report to nothing here. The selected card is
 * set only through the constructor.
 */
package com.ellaro.rosie.ui.adapter;

import com.ellaro.rosie.model.RebateCard;

import java.util.List;
import java.util.Locale;

public class RebateCardSelectionAdapter extends SelectableAdapter {

    private RebateCard selectedRebateCard;
    private final List<RebateCard> values;
    private Locale locale;

    public RebateCardSelectionAdapter(List<RebateCard> values, RebateCard selectedRebateCard, Locale locale) {
        super(null);
        this.values = values;
        this.selectedRebateCard = selectedRebateCard;
        this.locale = locale;
    }

    public List<RebateCard> getDiscountCards()
    {
        return values;
    }

    @Override
    public String getText(int position) {
        return values.get(position).getName(locale);
    }

    @Override
    public boolean isChecked(int position) {
        return isCardOwned(values.get(position));
    }

    /**
     * A card with a null id is checked when there is no selection or the selection has no id.
     * Otherwise the ids must be equal. For example, selection id "A" checks only card "A", and a
     * null selection checks only the null-id card.
     */
    private boolean isCardOwned(RebateCard card) {
        return card.getId() == null ? (selectedRebateCard == null || selectedRebateCard.getId() == null) :
                (selectedRebateCard != null && card.getId().equals(selectedRebateCard.getId()));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }



    /**
     * Returns an empty string instead of null when there is no selection or the selection carries
     * no id.
     */
    public String getSelectedRebateCard(){
        if(selectedRebateCard==null || selectedRebateCard.getId()==null)
            return "";
        return selectedRebateCard.getId();
    }
}
