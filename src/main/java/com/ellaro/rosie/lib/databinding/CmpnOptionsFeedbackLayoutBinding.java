/*
 * Binds the cmpn_options_feedback_layout layout to typed final fields. The layout is a
 * ConstraintLayout root with a RadioGroup, four RadioButtons, a Button, a TextView and a plain
 * View. Both inflate overloads inflate the layout and pass its root to bind. bind takes
 * optionsView from the root itself and looks up the other eight views by id, stopping at the first
 * one absent.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnOptionsFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a child.
   */
  @NonNull
  public final ConstraintLayout optionsView;

  /**
   * Typed as Button, not RadioButton, unlike the four options beside it.
   */
  @NonNull
  public final Button radioBtn;

  @NonNull
  public final RadioButton radioConfusing;

  /**
   * The RadioButtons are looked up from the root, not from this group, so they are found wherever
   * they sit under the root.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioIncorrect;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radioWasNotAnswered;

  @NonNull
  public final TextView textView3;

  /**
   * Typed as a plain View, so callers get only the View API for it.
   */
  @NonNull
  public final View view2;

  private CmpnOptionsFeedbackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout optionsView, @NonNull Button radioBtn,
      @NonNull RadioButton radioConfusing, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioIncorrect, @NonNull RadioButton radioOther,
      @NonNull RadioButton radioWasNotAnswered, @NonNull TextView textView3, @NonNull View view2) {
    this.rootView = rootView;
    this.optionsView = optionsView;
    this.radioBtn = radioBtn;
    this.radioConfusing = radioConfusing;
    this.radioGroup = radioGroup;
    this.radioIncorrect = radioIncorrect;
    this.radioOther = radioOther;
    this.radioWasNotAnswered = radioWasNotAnswered;
    this.textView3 = textView3;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnOptionsFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnOptionsFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind casts to ConstraintLayout
    // twice. addView attaches it when requested.
    View root = inflater.inflate(R.layout.cmpn_options_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnOptionsFeedbackLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // optionsView is taken from the root rather than searched for, because findChildViewById
      // only looks among the root's descendants. This cast runs before any lookup, so a wrong root
      // type fails with ClassCastException first.
      ConstraintLayout optionsView = (ConstraintLayout) rootView;

      id = R.id.radioBtn;
      Button radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.radioConfusing;
      RadioButton radioConfusing = ViewBindings.findChildViewById(rootView, id);
      if (radioConfusing == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioIncorrect;
      RadioButton radioIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (radioIncorrect == null) {
        break missingId;
      }

      id = R.id.radioOther;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      // Checks run in the order the fields are declared. With both radioWasNotAnswered and view2
      // missing, the message names radioWasNotAnswered.
      id = R.id.radioWasNotAnswered;
      RadioButton radioWasNotAnswered = ViewBindings.findChildViewById(rootView, id);
      if (radioWasNotAnswered == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new CmpnOptionsFeedbackLayoutBinding((ConstraintLayout) rootView, optionsView, radioBtn,
          radioConfusing, radioGroup, radioIncorrect, radioOther, radioWasNotAnswered, textView3,
          view2);
    }
    // id is the last value set before the break, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
