/*
 * Wires a RetrieveAnonymousTicketsFragment to its layout with ButterKnife helpers. The constructor
 * looks up every view, stores it in the fragment's fields, and attaches the click and text
 * listeners that call the fragment's handlers. unbind undoes this exactly once, using the views
 * and watchers kept in this object's fields.
 */
package com.ellaro.rosie.tickets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout;
import com.ellaro.rosie.ui.ProgressIndicatorButton;
import com.google.android.material.textfield.TextInputEditText;

public class RetrieveAnonymousTicketsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  private RetrieveAnonymousTicketsFragment target;

  private View view7f0c0464;

  private View view7f0c00cf;

  private TextWatcher view7f0c00cfTextWatcher;

  private View view7f0c02ed;

  private TextWatcher view7f0c02edTextWatcher;

  public RetrieveAnonymousTicketsFragment_ViewBinding(final RetrieveAnonymousTicketsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.warningLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'warningLayout'", ConstraintLayout.class);
    target.warningText = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warningText'", TextView.class);
    target.retrieveButton = Utils.findRequiredViewAsType(source, R.id.retrieveButton, "field 'retrieveButton'", ProgressIndicatorButton.class);
    // The retrieve link feeds both a field and a click handler, so it is found once, cast for the
    // field, and kept in view7f0c0464 so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.retrieveLink, "field 'retrieveText' and method 'onClickRetrieveButton'");
    target.retrieveText = Utils.castView(view, R.id.retrieveLink, "field 'retrieveText'", TextView.class);
    view7f0c0464 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not call
    // onClickRetrieveButton twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetrieveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'bookingCode' and method 'onCodeChanged'");
    target.bookingCode = Utils.castView(view, R.id.code, "field 'bookingCode'", TextInputEditText.class);
    view7f0c00cf = view;
    // Only onTextChanged forwards to the fragment, and it also fires on programmatic setText. The
    // handler receives no text, so it must read the field itself.
    view7f0c00cfTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCodeChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0c00cfTextWatcher);
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onEmailChanged'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", TextInputEditText.class);
    view7f0c02ed = view;
    view7f0c02edTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0c02edTextWatcher);
    target.bookingCodeTIL = Utils.findRequiredViewAsType(source, R.id.code_til, "field 'bookingCodeTIL'", CustomTextInputLayout.class);
    target.emailTIL = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'emailTIL'", CustomTextInputLayout.class);
  }

  @Override
  public void unbind() {
    RetrieveAnonymousTicketsFragment target = this.target;
    // A second unbind fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warningLayout = null;
    target.warningText = null;
    target.retrieveButton = null;
    target.retrieveText = null;
    target.bookingCode = null;
    target.email = null;
    target.bookingCodeTIL = null;
    target.emailTIL = null;

    // Listeners are removed from the stored views because the fragment's fields are already null.
    // removeTextChangedListener needs the same watcher object that was added.
    view7f0c0464.setOnClickListener(null);
    view7f0c0464 = null;
    ((TextView) view7f0c00cf).removeTextChangedListener(view7f0c00cfTextWatcher);
    view7f0c00cfTextWatcher = null;
    view7f0c00cf = null;
    ((TextView) view7f0c02ed).removeTextChangedListener(view7f0c02edTextWatcher);
    view7f0c02edTextWatcher = null;
    view7f0c02ed = null;
  }
}
