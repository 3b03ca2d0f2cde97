/*
 * Binds the ten required children of the dialog_deeplink_onboarding layout to typed fields under a
 * ConstraintLayout root: three buttons, two guidelines, two images and three text views. Instances
 * come only from bind, either directly or through inflate, which inflates the layout and forwards
 * its root. bind checks every id in a fixed order and either builds the binding or throws for the
 * first id it cannot find, so a layout edit that drops or retypes any of these views fails when
 * the dialog is first bound.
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

public final class DialogDeeplinkOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetrieve;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSignIn;

  /**
   * Guidelines are ConstraintLayout positioning helpers, yet bind still requires both; removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvIllustration;

  @NonNull
  public final TextView tvAlternativeOptions;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  private DialogDeeplinkOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetrieve, @NonNull Button btnSearch, @NonNull Button btnSignIn,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imvClose, @NonNull ImageView imvIllustration,
      @NonNull TextView tvAlternativeOptions, @NonNull TextView tvHeader,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnRetrieve = btnRetrieve;
    this.btnSearch = btnSearch;
    this.btnSignIn = btnSignIn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imvClose = imvClose;
    this.imvIllustration = imvIllustration;
    this.tvAlternativeOptions = tvAlternativeOptions;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeeplinkOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent to derive layout params from until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeeplinkOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is applied afterwards by addView, so bind receives the same
    // root either way; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_deeplink_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeeplinkOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btnRetrieve;
      Button btnRetrieve = ViewBindings.findChildViewById(rootView, id);
      if (btnRetrieve == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // The resource ids use underscores while the fields are camelCase, so renaming in the layout
      // means changing R.id.guideline_end and R.id.guideline_start, not the field names.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvIllustration;
      ImageView imvIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imvIllustration == null) {
        break missingId;
      }

      // Each lookup result is cast to the local's type, so a layout view with this id but the
      // wrong class fails with ClassCastException instead of the missing-view error.
      id = R.id.tvAlternativeOptions;
      TextView tvAlternativeOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeOptions == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogDeeplinkOnboardingBinding((ConstraintLayout) rootView, btnRetrieve, btnSearch,
          btnSignIn, guidelineEnd, guidelineStart, imvClose, imvIllustration, tvAlternativeOptions,
          tvHeader, tvMessage);
    }
    // For example, with both btnSearch and tvHeader missing, the block exits at btnSearch, so only
    // btnSearch's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
