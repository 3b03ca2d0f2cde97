/*
 * ButterKnife binding for the offers adapter's ViewHolder. The constructor finds the book label,
 * book button and price view in the item layout and assigns them to the holder; unbind clears
 * them.
 */
package com.ellaro.rosie.bcp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.MoneyTextView;

public class BookingConfirmationPageOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingConfirmationPageOffersAdapter.ViewHolder target;

  public BookingConfirmationPageOffersAdapter$ViewHolder_ViewBinding(BookingConfirmationPageOffersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when an id is absent from the inflated layout, naming the field in
    // the message. Both the orange and white card layouts must therefore contain all three ids.
    target.bookTextView = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'bookTextView'", TextView.class);
    target.book_button = Utils.findRequiredView(source, R.id.book_button, "field 'book_button'");
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.list_item_single_mode_results_price, "field 'moneyTextView'", MoneyTextView.class);
  }

  @Override
  public void unbind() {
    BookingConfirmationPageOffersAdapter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookTextView = null;
    target.book_button = null;
    target.moneyTextView = null;
  }
}
