/*
 * Shows rebate cards in a RecyclerView, with each row giving the card's localized name and a check
 * mark when the card matches the selected one. Rows are inflated from row_currency_pref. Each
 * ViewHolder binds its views with ButterKnife and attaches the one shared click listener, so the
 * listener has to tell rows apart by the view it receives. getDiscountCards returns the same list
 * that was passed in.
 */
package com.ellaro.rosie.rebateCards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;

import java.util.List;
import java.util.Locale;

public class RebateCardSelectionAdapter extends RecyclerView.Adapter<RebateCardSelectionAdapter.ViewHolder> {
  private View.OnClickListener listener;
  private final Context context;
  private final List<RebateCard> values;
  RebateCard selectedRebateCard = null;
  Locale locale;


  public RebateCardSelectionAdapter(final Context context, final List<RebateCard> objects,
                                    View.OnClickListener onClickListener, RebateCard selectedId,
                                    Locale locale) {
    this.context = context;
    this.values = objects;
    this.listener = onClickListener;
    this.selectedRebateCard = selectedId;
    this.locale = locale;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_currency_pref, parent, false);
    ViewHolder vh = new ViewHolder(v);
    return vh;
  }


  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    RebateCard card = values.get(position);
    holder.cardNameView.setText(card.getName(locale));
    if (isCardOwned(card)) {
      holder.cardStatusView.setImageResource(R.drawable.ic_settings_check);
    } else {
      // Clearing the image stops a recycled row from keeping the check mark of the row it showed
      // before.
      holder.cardStatusView.setImageResource(android.R.color.transparent);
    }
  }

  /**
   * A card with a null id is checked when no card is selected, so a "none" entry can show the
   * mark; otherwise the ids must match. Example: selected "7" and card "7" gives true; no
   * selection and card "7" gives false. A selected card must have a non-null id.
   */
  private boolean isCardOwned(RebateCard card) {
    return (card.getId() == null && selectedRebateCard == null) || (selectedRebateCard != null && card.getId() != null && selectedRebateCard.getId().equals(card.getId()));
  }

  @Override
  public int getItemCount() {
    return values.size();
  }

  public String getSelectedRebateCard() {
    // Gives "" when there is no selection; a selected card whose id is null gives null.
    return selectedRebateCard == null ? "" : selectedRebateCard.getId();
  }

  public List<RebateCard> getDiscountCards() {
    return values;
  }


  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textCurrency) TextView cardNameView;
    @BindView(R.id.imgCheck) ImageView cardStatusView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      if (listener != null) {
        itemView.setOnClickListener(listener);
      }
    }
  }
}
