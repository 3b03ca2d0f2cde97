/*
 * Binds a layout whose root is a SearchView with no named children, so the binding holds only the
 * root. Both inflate overloads build it and pass it to bind, which checks for null and casts.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class MenuSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  private MenuSearchViewBinding(@NonNull SearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSearchViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only failure before the cast, and its message names
    // the parameter instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than SearchView or a subclass fails here with a
    // ClassCastException.
    return new MenuSearchViewBinding((SearchView) rootView);
  }
}
