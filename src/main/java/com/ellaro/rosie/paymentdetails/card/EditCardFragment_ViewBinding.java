/*
 * Uses Butter Knife to bind the edit-card fragment to its layout. The constructor stores input
 * layouts, edit texts, buttons and warning views in the fragment's fields. It also wires four
 * interactions: typing in the cardholder name refreshes the continue button, and continue, remove
 * card and read more each call a fragment method through debouncing click listeners. unbind must
 * run at most once. It nulls every fragment field, then detaches the watcher and listeners through
 * the views saved in this binding.
 */
package com.ellaro.rosie.paymentdetails.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.paymentdetails.CardTextInputEditText;
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout;
import com.ellaro.rosie.ui.ProgressIndicatorButton;
import com.braintreepayments.cardform.view.MonthYearEditText;
import com.google.android.material.textfield.TextInputEditText;

public class EditCardFragment_ViewBinding implements Unbinder {
  private EditCardFragment target;

  /**
   * Saved together with nameTextWatcher so unbind removes the exact watcher instance that was
   * added.
   */
  private View nameView;

  private TextWatcher nameTextWatcher;

  /**
   * unbind nulls target.continueButton before detaching listeners, so this separate reference is
   * what lets the listener still be removed.
   */
  private View continueButtonListenerView;

  private View removeCardView;

  private View secureInfoView;

  public EditCardFragment_ViewBinding(final EditCardFragment target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, Butter Knife fails and names the field from the
    // quoted description.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.cardHolderNameTil = Utils.findRequiredViewAsType(source, R.id.name_til, "field 'cardHolderNameTil'", CustomTextInputLayout.class);
    target.cardNumberTil = Utils.findRequiredViewAsType(source, R.id.card_number_til, "field 'cardNumberTil'", CustomTextInputLayout.class);
    target.expiryDateTil = Utils.findRequiredViewAsType(source, R.id.ed_til, "field 'expiryDateTil'", CustomTextInputLayout.class);
    target.cvvNumberTil = Utils.findRequiredViewAsType(source, R.id.cvv_til, "field 'cvvNumberTil'", CustomTextInputLayout.class);
    View view;
    // This one view is both a field and a listener source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.name_edit_text, "field 'cardHolderNameText' and method 'onCardHolderNameChanged'");
    target.cardHolderNameText = Utils.castView(view, R.id.name_edit_text, "field 'cardHolderNameText'", TextInputEditText.class);
    nameView = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Each edit to the cardholder name asks the fragment to recheck the continue button. The
        // other card fields get no watcher from this binding.
        target.updateContinueButton();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    target.cardNumberText = Utils.findRequiredViewAsType(source, R.id.card_number_edit_text, "field 'cardNumberText'", CardTextInputEditText.class);
    target.expiryDateText = Utils.findRequiredViewAsType(source, R.id.ed_edit_text, "field 'expiryDateText'", MonthYearEditText.class);
    target.cvvNumberText = Utils.findRequiredViewAsType(source, R.id.cvv_edit_text, "field 'cvvNumberText'", TextInputEditText.class);
    target.saveCardButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveCardButton'", ProgressIndicatorButton.class);
    target.spaceView = Utils.findRequiredView(source, R.id.top_space, "field 'spaceView'");
    // Here too the view is found once, used as the continueButton field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onClickConfirm'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", TextView.class);
    continueButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickConfirm takes no arguments, so the clicked view is discarded.
        target.onClickConfirm();
      }
    });
    target.errorLayout = Utils.findRequiredView(source, R.id.warning, "field 'errorLayout'");
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningTextView'", TextView.class);
    target.removeCardHolderNameText = Utils.findRequiredViewAsType(source, R.id.name_remove_edit_text, "field 'removeCardHolderNameText'", TextInputEditText.class);
    target.removeCardNumberText = Utils.findRequiredViewAsType(source, R.id.number_remove_edit_text, "field 'removeCardNumberText'", TextInputEditText.class);
    target.removeExpiryDateText = Utils.findRequiredViewAsType(source, R.id.ed_remove_edit_text, "field 'removeExpiryDateText'", MonthYearEditText.class);
    // The description names onClickRemoveCard, but the listener below calls showRemoveCardDialog.
    view = Utils.findRequiredView(source, R.id.remove_card, "method 'onClickRemoveCard'");
    removeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRemoveCardDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.read_more, "method 'onClickSecureInfo'");
    secureInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecureInfo();
      }
    });
  }

  @Override
  public void unbind() {
    EditCardFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to any view bound here.
    target.viewFlipper = null;
    target.cardHolderNameTil = null;
    target.cardNumberTil = null;
    target.expiryDateTil = null;
    target.cvvNumberTil = null;
    target.cardHolderNameText = null;
    target.cardNumberText = null;
    target.expiryDateText = null;
    target.cvvNumberText = null;
    target.saveCardButton = null;
    target.spaceView = null;
    target.continueButton = null;
    target.errorLayout = null;
    target.warningTextView = null;
    target.removeCardHolderNameText = null;
    target.removeCardNumberText = null;
    target.removeExpiryDateText = null;

    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    // The watcher reference is dropped only after it has been removed from the saved name view,
    // because removal needs that same instance.
    nameTextWatcher = null;
    nameView = null;
    // Uses the saved view because target.continueButton was already set to null above.
    continueButtonListenerView.setOnClickListener(null);
    continueButtonListenerView = null;
    removeCardView.setOnClickListener(null);
    removeCardView = null;
    secureInfoView.setOnClickListener(null);
    secureInfoView = null;
  }
}
