/*
 * Binds the cmpn_fragment_tab_journey layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up the two required children by id:
 * a FragmentContainerView and a NestedScrollView. It fails fast with a NullPointerException if
 * either is absent. The finished binding only holds final references and keeps no other state.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnFragmentTabJourneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView leanFreeNowFragment;

  @NonNull
  public final NestedScrollView nestedJourneyTabView;

  private CmpnFragmentTabJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView leanFreeNowFragment,
      @NonNull NestedScrollView nestedJourneyTabView) {
    this.rootView = rootView;
    this.leanFreeNowFragment = leanFreeNowFragment;
    this.nestedJourneyTabView = nestedJourneyTabView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnFragmentTabJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnFragmentTabJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. Attaching is
    // done separately below, which means a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cmpn_fragment_tab_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnFragmentTabJourneyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a break leaves this labelled block, id names the first
    // view not found, and later lookups are skipped.
    missingId: {
      id = R.id.leanFreeNowFragment;
      FragmentContainerView leanFreeNowFragment = ViewBindings.findChildViewById(rootView, id);
      if (leanFreeNowFragment == null) {
        break missingId;
      }

      id = R.id.nestedJourneyTabView;
      NestedScrollView nestedJourneyTabView = ViewBindings.findChildViewById(rootView, id);
      if (nestedJourneyTabView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a RelativeLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new CmpnFragmentTabJourneyBinding((RelativeLayout) rootView, leanFreeNowFragment,
          nestedJourneyTabView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
