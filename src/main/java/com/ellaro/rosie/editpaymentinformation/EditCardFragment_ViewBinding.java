/*
 * Looks up each bound view of EditCardFragment in the inflated layout and stores it in the
 * matching field. It also connects the add-card view to onConfirm and the remove-card view to
 * onRemove, and unbind undoes all of this.
 */
package com.ellaro.rosie.editpaymentinformation;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.cardform.view.CardEditText;
import com.ellaro.rosie.ui.cardform.view.CardEditTextView;
import com.ellaro.rosie.ui.cardform.view.CvvEditText;
import com.ellaro.rosie.ui.cardform.view.MonthYearEditText;

public class EditCardFragment_ViewBinding implements Unbinder {
  private EditCardFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View addCardButtonClickView;

  private View removeCardButtonClickView;

  public EditCardFragment_ViewBinding(final EditCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks that id, so every id
    // here must exist in the fragment's layout.
    target.cardHolderLayout = Utils.findRequiredView(source, R.id.card_holder_layout, "field 'cardHolderLayout'");
    target.cardHolderNameText = Utils.findRequiredViewAsType(source, R.id.bt_card_holder_name, "field 'cardHolderNameText'", EditText.class);
    target.cardEditText = Utils.findRequiredViewAsType(source, R.id.bt_card_form_card_number, "field 'cardEditText'", CardEditText.class);
    target.cardTextView = Utils.findRequiredViewAsType(source, R.id.bt_card_form_card_number_view, "field 'cardTextView'", CardEditTextView.class);
    target.monthYearEditText = Utils.findRequiredViewAsType(source, R.id.bt_card_form_month_year, "field 'monthYearEditText'", MonthYearEditText.class);
    target.CVVEditText = Utils.findRequiredViewAsType(source, R.id.bt_card_form_cvv, "field 'CVVEditText'", CvvEditText.class);
    target.cvvView = Utils.findRequiredView(source, R.id.cvv_layout, "field 'cvvView'");
    target.enterDetailsLabel = Utils.findRequiredView(source, R.id.enter_details_label, "field 'enterDetailsLabel'");
    // This one view fills the AddCardButton field and also gets the click handler.
    view = Utils.findRequiredView(source, R.id.add_card_button, "field 'AddCardButton' and method 'onConfirm'");
    target.AddCardButton = view;
    addCardButtonClickView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a double tap does not run onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.confirmButton = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'");
    target.cardFormEdit = Utils.findRequiredView(source, R.id.card_form_layout, "field 'cardFormEdit'");
    target.cardFormView = Utils.findRequiredView(source, R.id.card_form_layout_view, "field 'cardFormView'");
    view = Utils.findRequiredView(source, R.id.remove_card, "field 'removeCardButton' and method 'onRemove'");
    target.removeCardButton = view;
    removeCardButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
  }

  @Override
  public void unbind() {
    EditCardFragment target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch them once the
    // bindings are released.
    target.cardHolderLayout = null;
    target.cardHolderNameText = null;
    target.cardEditText = null;
    target.cardTextView = null;
    target.monthYearEditText = null;
    target.CVVEditText = null;
    target.cvvView = null;
    target.enterDetailsLabel = null;
    target.AddCardButton = null;
    target.confirmButton = null;
    target.cardFormEdit = null;
    target.cardFormView = null;
    target.removeCardButton = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    addCardButtonClickView.setOnClickListener(null);
    addCardButtonClickView = null;
    removeCardButtonClickView.setOnClickListener(null);
    removeCardButtonClickView = null;
  }
}
