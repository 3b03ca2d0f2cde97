/*
 * Connects a UserRatingDialog to views found under a source view and wires three clickable views
 * to its handler methods. The constructor looks up each required view by id and casts it where the
 * field expects a specific widget type. It then attaches a debouncing click listener that forwards
 * to the matching target method. The three clickable views are also kept in this object's own
 * fields, so unbind, which may run only once, can clear the target's fields and then detach those
 * listeners.
 */
package com.ellaro.rosie.userratings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class UserRatingDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
   * already cleared.
   */
  private UserRatingDialog target;

  private View negativeButtonView;

  private View positiveButtonView;

  private View closeButtonView;

  public UserRatingDialog_ViewBinding(final UserRatingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted text names the
    // field in that error. A layout missing any of these ids therefore fails here instead of
    // leaving a null field.
    target.mMainDialogView = Utils.findRequiredView(source, R.id.rateus_main_dialog, "field 'mMainDialogView'");
    target.mFirstTitleView = Utils.findRequiredViewAsType(source, R.id.rateus_dialog_title, "field 'mFirstTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rateus_dialog_negative_button, "field 'btnNegative' and method 'negativeButtonClick'");
    target.btnNegative = Utils.castView(view, R.id.rateus_dialog_negative_button, "field 'btnNegative'", TextView.class);
    // Kept so unbind can still remove the listener after the target's own field has been nulled.
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.negativeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateus_dialog_positive_button, "field 'btnPositive' and method 'positiveButtonClick'");
    target.btnPositive = Utils.castView(view, R.id.rateus_dialog_positive_button, "field 'btnPositive'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveButtonClick();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.rateus_dialog_icon, "field 'icon'", ImageView.class);
    target.dialogBodyMsg = Utils.findRequiredViewAsType(source, R.id.rateus_dialog_body, "field 'dialogBodyMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rateus_dialog_close, "field 'closeIcon' and method 'onCloseButtonClick'");
    target.closeIcon = Utils.castView(view, R.id.rateus_dialog_close, "field 'closeIcon'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserRatingDialog target = this.target;
    // Nulling target before the clearing below makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainDialogView = null;
    target.mFirstTitleView = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.icon = null;
    target.dialogBodyMsg = null;
    target.closeIcon = null;

    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
