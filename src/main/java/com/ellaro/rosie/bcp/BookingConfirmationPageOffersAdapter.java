/*
 * RecyclerView adapter that shows offers as cards, each with a fare label, price and book button.
 * getItemViewType styles the first position as cheapest and all others as regular, and
 * onCreateViewHolder inflates the orange or white layout from that type. onBindViewHolder fills
 * each holder from the OfferCellViewModel at its position. Book clicks go to the
 * BookButtonListener with that offer and its position.
 */
package com.ellaro.rosie.bcp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.ui.view.MoneyTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class BookingConfirmationPageOffersAdapter extends RecyclerView.Adapter<BookingConfirmationPageOffersAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<OfferCellViewModel> mDataset;
    final BookButtonListener bookButtonListener;

    public BookingConfirmationPageOffersAdapter(List<OfferCellViewModel> dataset, BookButtonListener bookButtonListener) {
        mDataset = dataset;
        this.bookButtonListener = bookButtonListener;
    }

    public interface BookButtonListener {
        void onBookClicked(OfferCellViewModel offer, int cardPosition);
    }


    /**
     * SOURCE retention: the annotation only lets tooling check that view-type ints are one of
     * these two values, and nothing of it remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OFFER_TYPE.CARD_TYPE_CHEAPEST, OFFER_TYPE.CARD_TYPE_REGULAR})
    public @interface OFFER_TYPE {
        int CARD_TYPE_CHEAPEST = 100;
        int CARD_TYPE_REGULAR = 200;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, @OFFER_TYPE int viewType) {
        View layout = null;
        // The type comes from getItemViewType, so position 0 gets the orange layout and positions
        // 1 and 2, for example, get the white one.
        switch (viewType) {
            case OFFER_TYPE.CARD_TYPE_CHEAPEST:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_orange_book_button, parent, false);
                break;
            case OFFER_TYPE.CARD_TYPE_REGULAR:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_white_book_button, parent, false);
                break;
        }
        return new ViewHolder(layout);
    }

    /**
     * Non-static inner class so build can reach the adapter's bookButtonListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.button_text)
        TextView bookTextView;

        @BindView(R.id.book_button)
        View book_button;

        @BindView(R.id.list_item_single_mode_results_price)
        MoneyTextView moneyTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Binding has to happen here, before build, because build reads the bound views.
            ButterKnife.bind(this, view);
        }

        public void build(OfferCellViewModel offer, int position) {
            Context context = bookTextView.getContext();
            bookTextView.setText(context.getString(R.string.Book_via, offer.getFareName()));
            moneyTextView.setPrice(offer.getPrice());
            // The lambda captures offer and position at bind time; a recycled holder gets a new
            // listener on its next bind.
            book_button.setOnClickListener(v -> bookButtonListener.onBookClicked(offer, position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.build(mDataset.get(position), position);

    }

    @Override
    public int getItemViewType(int position) {
        // For a three-offer list this yields CHEAPEST, REGULAR, REGULAR, so list order alone
        // decides which card gets the cheapest styling.
        if (position == 0) {
            return OFFER_TYPE.CARD_TYPE_CHEAPEST;
        }

        return OFFER_TYPE.CARD_TYPE_REGULAR;
    }
}
