/*
 * Binds the fragment_env_urls screen: a ScrollView root holding a drop-down (envDropDown), a set
 * of OmioTextInputLayout fields, a confirm button, and a warning block made of an icon, a text and
 * a layout. inflate builds the tree and hands it to bind. bind resolves every child in a fixed
 * order sorted by field name, then passes them, plus the root, to the private constructor, which
 * only stores them. The result is an immutable holder: no field is reassigned, and each is
 * non-null once construction succeeds, so a failed lookup surfaces as an exception from bind
 * rather than as a null later.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.component.OmioSpinner;
import com.ellaro.rosie.ui.component.OmioTextInputLayout;

public final class FragmentEnvUrlsBinding implements ViewBinding {
  /**
   * Same object as scrollView. It is kept privately so getRoot can return it with the narrower
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OmioTextInputLayout baseURLTextInput;

  @NonNull
  public final OmioTextInputLayout bookingAPITextInput;

  @NonNull
  public final OmioTextInputLayout bookingGraphQLTextInput;

  @NonNull
  public final OmioTextInputLayout bookingNewFlowTextInput;

  @NonNull
  public final OmioTextInputLayout bookingURLTextInput;

  @NonNull
  public final OmioTextInputLayout cancellationRulesURLTextInput;

  @NonNull
  public final OmioTextInputLayout companionV3URLTextInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final OmioTextInputLayout destinationXURLTextInput;

  @NonNull
  public final OmioSpinner envDropDown;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final OmioTextInputLayout flagrURLTextInput;

  @NonNull
  public final OmioTextInputLayout recentSearchesURLTextInput;

  @NonNull
  public final OmioTextInputLayout reservationURLTextInput;

  /**
   * The root view itself, not a descendant. bind fills it by casting rootView, so this field and
   * getRoot() always return the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final OmioTextInputLayout suggesterURLTextInput;

  @NonNull
  public final OmioTextInputLayout userProfileURLTextInput;

  @NonNull
  public final OmioTextInputLayout vouchersAPIURLTextInput;

  @NonNull
  public final TextView warning;

  /**
   * Its layout id is warning_layout, not warningLayout. Renaming either side means changing the
   * R.id reference in bind to match.
   */
  @NonNull
  public final ConstraintLayout warningLayout;

  /**
   * Only stores the given views. It is private so that instances come from bind, which has already
   * checked that each one is present.
   */
  private FragmentEnvUrlsBinding(@NonNull ScrollView rootView,
      @NonNull OmioTextInputLayout baseURLTextInput,
      @NonNull OmioTextInputLayout bookingAPITextInput,
      @NonNull OmioTextInputLayout bookingGraphQLTextInput,
      @NonNull OmioTextInputLayout bookingNewFlowTextInput,
      @NonNull OmioTextInputLayout bookingURLTextInput,
      @NonNull OmioTextInputLayout cancellationRulesURLTextInput,
      @NonNull OmioTextInputLayout companionV3URLTextInput, @NonNull Button confirmButton,
      @NonNull OmioTextInputLayout destinationXURLTextInput, @NonNull OmioSpinner envDropDown,
      @NonNull ImageView exclamation, @NonNull OmioTextInputLayout flagrURLTextInput,
      @NonNull OmioTextInputLayout recentSearchesURLTextInput,
      @NonNull OmioTextInputLayout reservationURLTextInput, @NonNull ScrollView scrollView,
      @NonNull OmioTextInputLayout suggesterURLTextInput,
      @NonNull OmioTextInputLayout userProfileURLTextInput,
      @NonNull OmioTextInputLayout vouchersAPIURLTextInput, @NonNull TextView warning,
      @NonNull ConstraintLayout warningLayout) {
    this.rootView = rootView;
    this.baseURLTextInput = baseURLTextInput;
    this.bookingAPITextInput = bookingAPITextInput;
    this.bookingGraphQLTextInput = bookingGraphQLTextInput;
    this.bookingNewFlowTextInput = bookingNewFlowTextInput;
    this.bookingURLTextInput = bookingURLTextInput;
    this.cancellationRulesURLTextInput = cancellationRulesURLTextInput;
    this.companionV3URLTextInput = companionV3URLTextInput;
    this.confirmButton = confirmButton;
    this.destinationXURLTextInput = destinationXURLTextInput;
    this.envDropDown = envDropDown;
    this.exclamation = exclamation;
    this.flagrURLTextInput = flagrURLTextInput;
    this.recentSearchesURLTextInput = recentSearchesURLTextInput;
    this.reservationURLTextInput = reservationURLTextInput;
    this.scrollView = scrollView;
    this.suggesterURLTextInput = suggesterURLTextInput;
    this.userProfileURLTextInput = userProfileURLTextInput;
    this.vouchersAPIURLTextInput = vouchersAPIURLTextInput;
    this.warning = warning;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvUrlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView keeps bind's input the layout root
   * itself. inflate(..., true) would instead return the parent.
   */
  @NonNull
  public static FragmentEnvUrlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_env_urls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nineteen lookups run in field-name order, and the root is cast twice: once for scrollView,
   * once for the constructor. If baseURLTextInput and warning are both missing, the exception
   * names baseURLTextInput, the earlier check.
   */
  @NonNull
  public static FragmentEnvUrlsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so when the block is left it holds exactly the view
      // that failed.
      id = R.id.baseURLTextInput;
      OmioTextInputLayout baseURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (baseURLTextInput == null) {
        break missingId;
      }

      id = R.id.bookingAPITextInput;
      OmioTextInputLayout bookingAPITextInput = ViewBindings.findChildViewById(rootView, id);
      if (bookingAPITextInput == null) {
        break missingId;
      }

      id = R.id.bookingGraphQLTextInput;
      OmioTextInputLayout bookingGraphQLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (bookingGraphQLTextInput == null) {
        break missingId;
      }

      id = R.id.bookingNewFlowTextInput;
      OmioTextInputLayout bookingNewFlowTextInput = ViewBindings.findChildViewById(rootView, id);
      if (bookingNewFlowTextInput == null) {
        break missingId;
      }

      id = R.id.bookingURLTextInput;
      OmioTextInputLayout bookingURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (bookingURLTextInput == null) {
        break missingId;
      }

      id = R.id.cancellationRulesURLTextInput;
      OmioTextInputLayout cancellationRulesURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cancellationRulesURLTextInput == null) {
        break missingId;
      }

      id = R.id.companionV3URLTextInput;
      OmioTextInputLayout companionV3URLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (companionV3URLTextInput == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.destinationXURLTextInput;
      OmioTextInputLayout destinationXURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (destinationXURLTextInput == null) {
        break missingId;
      }

      id = R.id.envDropDown;
      // Typed as OmioSpinner. A view of a different class under R.id.envDropDown fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      OmioSpinner envDropDown = ViewBindings.findChildViewById(rootView, id);
      if (envDropDown == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.flagrURLTextInput;
      OmioTextInputLayout flagrURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (flagrURLTextInput == null) {
        break missingId;
      }

      id = R.id.recentSearchesURLTextInput;
      OmioTextInputLayout recentSearchesURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesURLTextInput == null) {
        break missingId;
      }

      id = R.id.reservationURLTextInput;
      OmioTextInputLayout reservationURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (reservationURLTextInput == null) {
        break missingId;
      }

      // scrollView is not looked up by id because it is the root, so it is taken by cast here. A
      // root that is not a ScrollView fails with ClassCastException at this point, before the
      // remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.suggesterURLTextInput;
      OmioTextInputLayout suggesterURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (suggesterURLTextInput == null) {
        break missingId;
      }

      id = R.id.userProfileURLTextInput;
      OmioTextInputLayout userProfileURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (userProfileURLTextInput == null) {
        break missingId;
      }

      id = R.id.vouchersAPIURLTextInput;
      OmioTextInputLayout vouchersAPIURLTextInput = ViewBindings.findChildViewById(rootView, id);
      if (vouchersAPIURLTextInput == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      ConstraintLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The first and sixteenth arguments are the same root object. The order must match the
      // constructor's parameters exactly: many are OmioTextInputLayout, so swapping two of them
      // would still compile but bind the wrong views.
      return new FragmentEnvUrlsBinding((ScrollView) rootView, baseURLTextInput, bookingAPITextInput,
          bookingGraphQLTextInput, bookingNewFlowTextInput, bookingURLTextInput,
          cancellationRulesURLTextInput, companionV3URLTextInput, confirmButton,
          destinationXURLTextInput, envDropDown, exclamation, flagrURLTextInput,
          recentSearchesURLTextInput, reservationURLTextInput, scrollView, suggesterURLTextInput,
          userProfileURLTextInput, vouchersAPIURLTextInput, warning, warningLayout);
    }
    // Resources.getResourceName yields package:type/entry form, so a missing warning layout is
    // reported with a name ending in id/warning_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
