/*
 * Looks up the profile-details fragment's views inside a root view, stores them on the fragment's
 * fields, and wires seven click targets to the fragment's handler methods. The constructor does
 * every lookup and listener setup at once, so the layout passed as source must contain every id
 * used here or construction fails. The seven clicked views are also kept privately so unbind can
 * detach their listeners after clearing the fragment's fields. unbind may run once per instance; a
 * second call throws.
 */
package com.ellaro.rosie.profiledetails;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.ellaro.rosie.R;

public class ProfileDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind, then null.
   */
  private ProfileDetailsFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach each clicked view; show_less
   * has no fragment field, so showLessView is its only reference.
   */
  private View showAllView;
  private View userTitleView;
  private View birthdayView;
  private View countryNationalityView;
  private View countryAddressView;
  private View countryCodeView;
  private View showLessView;

  public ProfileDetailsFragment_ViewBinding(final ProfileDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view is not a
    // ScrollView, so a layout mismatch shows up at bind time instead of as a later null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.expandableLinearLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLinearLayout'", ExpandableLinearLayout.class);
    // The description text only appears in the error if the id is missing; the found view is both
    // published to the fragment and remembered here for unbinding.
    view = Utils.findRequiredView(source, R.id.show_all, "field 'showAllView' and method 'onExpandLayout'");
    target.showAllView = view;
    showAllView = view;
    // The anonymous listener captures the final target, which is why unbind must remove these
    // listeners to let go of the fragment; the debouncing base suppresses rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_title, "field 'userTitle' and method 'onTitleClick'");
    target.userTitle = view;
    userTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_birthday, "field 'birthdateView' and method 'onBirthdayClick'");
    target.birthdateView = view;
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_country, "field 'countryView' and method 'onNationalityCheck'");
    target.countryView = view;
    countryNationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNationalityCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_country_Address, "field 'countryAdressView' and method 'onCountryClick'");
    target.countryAdressView = view;
    countryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_input_dialing_code, "field 'countryCodeView' and method 'onCountryCodeClick'");
    target.countryCodeView = view;
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeClick();
      }
    });
    // Plain text fields get no listeners, so unbind only nulls them.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'firstName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'lastName'", TextView.class);
    target.passport = Utils.findRequiredViewAsType(source, R.id.input_passport, "field 'passport'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.input_street_address, "field 'address'", TextView.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.input_postal_code, "field 'postalCode'", TextView.class);
    target.streetNumber = Utils.findRequiredViewAsType(source, R.id.input_street_number, "field 'streetNumber'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'city'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.input_state, "field 'state'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'phoneNumber'", TextView.class);
    // show_less uses the same handler name as show_all, but this listener calls the overload that
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.show_less, "method 'onExpandLayout'");
    showLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDetailsFragment target = this.target;
    // The check runs before any field is touched, so a second call leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.expandableLinearLayout = null;
    target.showAllView = null;
    target.userTitle = null;
    target.birthdateView = null;
    target.countryView = null;
    target.countryAdressView = null;
    target.countryCodeView = null;
    target.firstName = null;
    target.lastName = null;
    target.passport = null;
    target.address = null;
    target.postalCode = null;
    target.streetNumber = null;
    target.city = null;
    target.state = null;
    target.phoneNumber = null;

    // Listeners are cleared after the fragment fields; the private copies are still set here
    // because only the fragment's references were nulled above.
    showAllView.setOnClickListener(null);
    showAllView = null;
    userTitleView.setOnClickListener(null);
    userTitleView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    countryNationalityView.setOnClickListener(null);
    countryNationalityView = null;
    countryAddressView.setOnClickListener(null);
    countryAddressView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    showLessView.setOnClickListener(null);
    showLessView = null;
  }
}
