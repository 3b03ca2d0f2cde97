/*
 * Shows a list of PaymentMethodDto items as card rows in a RecyclerView. onCreateViewHolder
 * inflates the card row layout and attaches one shared click listener, and onBindViewHolder passes
 * the item at the bound position to ViewHolder.build. build stores the DTO as the row's tag, takes
 * the card type from the masked PAN's prefix and the last digits from the DTO or the PAN, and then
 * fills the three views.
 */
package com.ellaro.rosie.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.lib.R;
import com.braintreepayments.cardform.utils.CardType;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;

import java.util.List;

import timber.log.Timber;

/**
 * Adapter for list of payment methods
 */
public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder> {

    private List<PaymentMethodDto> mDataset;
    /**
     * Every row gets this listener, and each row's tag holds the DTO set in build, so the listener
     * can read which payment method was clicked.
     */
    private View.OnClickListener onClickListener;

    /**
     * Default constructor
     *
     * @param myDataset Data set
     */
    public PaymentMethodsAdapter(List<PaymentMethodDto> myDataset,
                                 View.OnClickListener clickListener) {
        mDataset = myDataset;
        onClickListener = clickListener;
    }

    /**
     * The position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
     */
    public PaymentMethodDto getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public PaymentMethodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_list_item_payment_card, parent, false);
        // The listener is set once per created view, so recycled rows keep it without it being set
        // again on bind.
        v.setOnClickListener(onClickListener);
        return new PaymentMethodsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.build(mDataset.get(position));
    }

    /**
     * Viewholder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView cardTypeTextView;
        protected TextView cardInfoTextView;
        protected ImageView cardImageView;

        public ViewHolder(View v) {
            super(v);
            cardTypeTextView = (TextView) v.findViewById(R.id.card_type_text_view);
            cardInfoTextView = (TextView) v.findViewById(R.id.card_info_text_view);
            cardImageView = (ImageView) v.findViewById(R.id.cart_type_image_view);
        }

        /**
         * A null dto skips all steps, so the row's views keep what they showed before.
         */
        public void build(PaymentMethodDto dto) {
            if (dto != null) {
                try {
                    // The tag is set before any PAN parsing, so it is in place even if a later
                    // step throws.
                    itemView.setTag(dto);
                    // For a PAN of "411111******1111" the first '*' is at index 6, so the prefix
                    // "411111" goes to CardType.forCardNumber; with no '*' the type stays UNKNOWN.
                    int asterixPosition = dto.getCardPan().indexOf("*");
                    CardType cardType = CardType.UNKNOWN;
                    if (asterixPosition != -1) {
                        String cardPrefix = dto.getCardPan().substring(0, asterixPosition);
                        cardType = CardType.forCardNumber(cardPrefix);
                    }
                    String lastDigits = dto.getCardLastDigits();
                    // Without explicit last digits they are cut after the last '*': for
                    // "411111******1111" lastIndexOf gives 11, so substring(12, 16) yields "1111";
                    // with no '*' the start becomes 0 and the whole PAN is used.
                    if (lastDigits == null) {
                        try {
                            lastDigits = dto.getCardPan().substring(dto.getCardPan().lastIndexOf("*") + 1, dto.getCardPan().length());
                        } catch (Exception ex) {
                            // If cutting the PAN throws, the raw PAN value is used instead.
                            lastDigits = dto.getCardPan();
                        }
                    }
                    cardTypeTextView.setText(dto.getType());
                    cardInfoTextView.setText(String.format("%s", itemView.getContext().getString(R.string.user_profile_field_label_credit_card_ending_with, lastDigits)));
                    cardImageView.setImageResource(cardType.getFrontResource());
                } catch (Exception ex) {
                    // A failure above, such as a null PAN, is only logged, and the views not yet
                    // set keep their previous content.
                    Timber.e(ex, "Payment method details is invalid");
                }
            }
        }
    }
}
