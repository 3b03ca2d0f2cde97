/*
 * Uses Butter Knife to bind the payment details fragment to its inflated layout. The constructor
 * finds the recycler and the flipper in the source view and stores them in the fragment's fields.
 * It sends clicks on both add-card buttons to the same onAddCard handler. unbind undoes this by
 * clearing the fragment fields and removing both listeners. It works once per binding, and a
 * second call throws.
 */
package com.ellaro.rosie.paymentdetails;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class PaymentDetailsFragment_ViewBinding implements Unbinder {
  private PaymentDetailsFragment target;

  /**
   * Kept so unbind can remove the listener without looking the view up again.
   */
  private View addCardButton;

  private View addCardFooterButton;

  public PaymentDetailsFragment_ViewBinding(final PaymentDetailsFragment target, View source) {
    this.target = target;

    // The quoted description appears in the error Butter Knife raises if the id is missing or the
    // view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_card_button, "method 'onAddCard'");
    addCardButton = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons pass the clicked view, so onAddCard can tell the header button from the
        // footer button.
        target.onAddCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_footer_button, "method 'onAddCard'");
    addCardFooterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCard(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentDetailsFragment target = this.target;
    // A binding can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewFlipper = null;

    addCardButton.setOnClickListener(null);
    addCardButton = null;
    addCardFooterButton.setOnClickListener(null);
    addCardFooterButton = null;
  }
}
