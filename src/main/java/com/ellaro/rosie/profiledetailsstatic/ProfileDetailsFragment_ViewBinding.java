/*
 * Looks up the profile screen's views inside a root view, stores them in the fragment's fields and
 * attaches click listeners that forward taps to fragment methods; unbind undoes both. The
 * constructor runs every lookup once, and each required lookup throws if its id is missing from
 * the layout. Each clickable view is also held in a private field, so unbind can still detach its
 * listener after the fragment's fields have been nulled. unbind may run only once, and a second
 * call throws.
 */
package com.ellaro.rosie.profiledetailsstatic;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.ellaro.rosie.R;

public class ProfileDetailsFragment_ViewBinding implements Unbinder {
  private ProfileDetailsFragment target;

  /**
   * Private handles on the clickable views, used only by unbind to remove listeners;
   * showLessClickable has no matching field on the fragment.
   */
  private View showAllClickable;
  private View userTitleClickable;
  private View birthdateClickable;
  private View countryClickable;
  private View countryAddressClickable;
  private View showLessClickable;

  public ProfileDetailsFragment_ViewBinding(final ProfileDetailsFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.expandableLinearLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLinearLayout'", ExpandableLinearLayout.class);
    // One local is reused for each clickable lookup; the listeners capture the final target, not
    // this variable, so reassigning it between blocks is harmless.
    View view;
    view = Utils.findRequiredView(source, R.id.show_all, "field 'showAllView' and method 'onExpandLayout'");
    target.showAllView = view;
    showAllClickable = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not run the
    // fragment handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpandLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_title, "field 'userTitle' and method 'onTitleClick'");
    target.userTitle = view;
    userTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_birthday, "field 'birthdateView' and method 'onBirthdayClick'");
    target.birthdateView = view;
    birthdateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_country, "field 'countryView' and method 'onNationalityCheck'");
    target.countryView = view;
    countryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNationalityCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_country_Address, "field 'countryAdressView' and method 'onCountryClick'");
    target.countryAdressView = view;
    countryAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountryClick();
      }
    });
    target.firstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'firstName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'lastName'", TextView.class);
    target.passport = Utils.findRequiredViewAsType(source, R.id.input_passport, "field 'passport'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.input_street_address, "field 'address'", TextView.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.input_postal_code, "field 'postalCode'", TextView.class);
    target.streetNumber = Utils.findRequiredViewAsType(source, R.id.input_street_number, "field 'streetNumber'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'city'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.input_state, "field 'state'", TextView.class);
    // show_less is bound only for its click and gets no fragment field; unlike show_all, it calls
    // the onExpandLayout overload that takes the clicked view.
    view = Utils.findRequiredView(source, R.id.show_less, "method 'onExpandLayout'");
    showLessClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpandLayout(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDetailsFragment target = this.target;
    // Nulling target before clearing anything makes unbind one-shot, so a repeated call fails here
    // instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.expandableLinearLayout = null;
    target.showAllView = null;
    target.userTitle = null;
    target.birthdateView = null;
    target.countryView = null;
    target.countryAdressView = null;
    target.firstName = null;
    target.lastName = null;
    target.passport = null;
    target.address = null;
    target.postalCode = null;
    target.streetNumber = null;
    target.city = null;
    target.state = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment; the fragment's own view fields were cleared above.
    showAllClickable.setOnClickListener(null);
    showAllClickable = null;
    userTitleClickable.setOnClickListener(null);
    userTitleClickable = null;
    birthdateClickable.setOnClickListener(null);
    birthdateClickable = null;
    countryClickable.setOnClickListener(null);
    countryClickable = null;
    countryAddressClickable.setOnClickListener(null);
    countryAddressClickable = null;
    showLessClickable.setOnClickListener(null);
    showLessClickable = null;
  }
}
