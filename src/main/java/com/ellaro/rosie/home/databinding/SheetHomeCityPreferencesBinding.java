/*
 * Holds typed references to the home-city preference sheet: two buttons, two Guidelines, header
 * and question TextViews, and two ImageViews under a ConstraintLayout root. Both inflate overloads
 * produce the root and then call bind, which can also take an existing root. bind resolves the
 * layout's snake_case ids, such as cancel_button, into camelCase fields, such as cancelButton. It
 * either returns a fully populated holder or throws, naming the first id it could not find.
 */
package com.ellaro.rosie.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.home.R;

public final class SheetHomeCityPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Guidelines are real child views of a ConstraintLayout, so they are looked up and checked like
   * any other view.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView imvContent;

  @NonNull
  public final ImageView imvHandle;

  @NonNull
  public final TextView questionTextView;

  /**
   * Private; bind is the only caller and passes eight references that each passed a null check.
   */
  private SheetHomeCityPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull TextView headerTextView, @NonNull ImageView imvContent,
      @NonNull ImageView imvHandle, @NonNull TextView questionTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.headerTextView = headerTextView;
    this.imvContent = imvContent;
    this.imvHandle = imvHandle;
    this.questionTextView = questionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetHomeCityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetHomeCityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the attach step below is explicit and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.sheet_home_city_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetHomeCityPreferencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids here are the layout's snake_case names; a missing cancel button is reported as
      // "<package>:id/cancel_button", not under the field name cancelButton.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.guide_end;
      // Typed lookup: a view under guide_end that is not a Guideline fails with ClassCastException
      // here.
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      // The mixed-case id header_textView is used as it stands, and an error message prints it
      // with that exact spelling.
      id = R.id.header_textView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.imvContent;
      ImageView imvContent = ViewBindings.findChildViewById(rootView, id);
      if (imvContent == null) {
        break missingId;
      }

      id = R.id.imvHandle;
      ImageView imvHandle = ViewBindings.findChildViewById(rootView, id);
      if (imvHandle == null) {
        break missingId;
      }

      // This is the last check, so the error names question_textView only when every earlier id
      // was found.
      id = R.id.question_textView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all eight lookups succeed.
      return new SheetHomeCityPreferencesBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, guideEnd, guideStart, headerTextView, imvContent, imvHandle,
          questionTextView);
    }
    // getResourceName turns the int id back into its resource name; it is called only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
