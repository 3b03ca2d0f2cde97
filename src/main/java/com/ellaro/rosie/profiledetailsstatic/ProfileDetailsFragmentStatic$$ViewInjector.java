/*
 * Binds the profile fragment's view fields and click handlers by finding each view by id in the
 * given source and assigning it to the target, and clears those fields again in reset. inject
 * needs the layout to exist already. Every lookup is required, so a missing view throws
 * IllegalStateException naming the field and stops binding, which leaves the later fields unset.
 * The click listeners capture the target and forward to its handler methods. reset nulls every
 * field that inject assigns and leaves the listeners in place.
 */
package com.ellaro.rosie.profiledetailsstatic;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holds no state of its own; both static methods act only on the target passed in.
 */
public class ProfileDetailsFragmentStatic$$ViewInjector {
  /**
   * source is the object the finder searches, which is the fragment's inflated view here; target
   * is final so the anonymous listeners can still reach it when a click happens later.
   */
  public static void inject(ButterKnife.Finder finder, final com.ellaro.rosie.profiledetailsstatic.ProfileDetailsFragmentStatic target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type, so a view of another type
    // fails with ClassCastException rather than the IllegalStateException below.
    view = finder.findById(source, 2131951779);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131951779' for field 'scrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scrollView = (android.widget.ScrollView) view;
    view = finder.findById(source, 2131952211);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952211' for field 'expandableLinearLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.expandableLinearLayout = (com.github.aakira.expandablelayout.ExpandableLinearLayout) view;
    view = finder.findById(source, 2131952210);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952210' for field 'showAllView' and method 'onExpandLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // showAllView is kept as a plain View with no cast, and its click runs the no-argument
    // onExpandLayout, which expands the section.
    target.showAllView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onExpandLayout();
        }
      });
    view = finder.findById(source, 2131952205);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952205' for field 'userTitle' and method 'onTitleClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The title, birthday, nationality and address-country rows are all kept as plain Views, and
    // each one routes its clicks to its own handler without passing the clicked view.
    target.userTitle = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onTitleClick();
        }
      });
    view = finder.findById(source, 2131952208);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952208' for field 'birthdateView' and method 'onBirthdayClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.birthdateView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onBirthdayClick();
        }
      });
    view = finder.findById(source, 2131952209);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952209' for field 'countryView' and method 'onNationalityCheck' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.countryView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onNationalityCheck();
        }
      });
    view = finder.findById(source, 2131952218);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952218' for field 'countryAdressView' and method 'onCountryClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.countryAdressView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onCountryClick();
        }
      });
    // The text fields from here on are bound only as TextViews and get no click listener.
    view = finder.findById(source, 2131952206);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952206' for field 'firstName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.firstName = (android.widget.TextView) view;
    view = finder.findById(source, 2131952207);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952207' for field 'lastName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lastName = (android.widget.TextView) view;
    view = finder.findById(source, 2131952212);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952212' for field 'passport' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.passport = (android.widget.TextView) view;
    view = finder.findById(source, 2131952213);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952213' for field 'address' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.address = (android.widget.TextView) view;
    view = finder.findById(source, 2131952215);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952215' for field 'postalCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.postalCode = (android.widget.TextView) view;
    view = finder.findById(source, 2131952214);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952214' for field 'streetNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.streetNumber = (android.widget.TextView) view;
    view = finder.findById(source, 2131952216);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952216' for field 'city' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.city = (android.widget.TextView) view;
    view = finder.findById(source, 2131952217);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952217' for field 'state' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.state = (android.widget.TextView) view;
    // This view is bound to no field and only gets a listener; it calls the View-taking overload
    // of onExpandLayout, which collapses the section, while the no-argument overload expands it.
    view = finder.findById(source, 2131952219);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952219' for method 'onExpandLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onExpandLayout(p0);
        }
      });
  }

  /**
   * Drops the target's references to the bound views, so the target no longer holds the layout;
   * listeners set by inject stay attached to the views themselves.
   */
  public static void reset(com.ellaro.rosie.profiledetailsstatic.ProfileDetailsFragmentStatic target) {
    // All fifteen fields assigned in inject are cleared here, so a field added to inject must also
    // be added here.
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
  }
}
