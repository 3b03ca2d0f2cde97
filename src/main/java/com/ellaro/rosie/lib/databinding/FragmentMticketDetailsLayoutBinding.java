/*
 * Binds fragment_mticket_details_layout, whose root is itself the RecyclerView. bind looks up no
 * children and just casts the root, so getRoot() and mTicketDetailPageRecyclerView return the same
 * object.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class FragmentMticketDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mTicketDetailPageRecyclerView;

  private FragmentMticketDetailsLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView mTicketDetailPageRecyclerView) {
    this.rootView = rootView;
    this.mTicketDetailPageRecyclerView = mTicketDetailPageRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMticketDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMticketDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mticket_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMticketDetailsLayoutBinding bind(@NonNull View rootView) {
    // An explicit guard despite @NonNull, since the annotation is not enforced at runtime. A null
    // root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is anything other than a RecyclerView. There is no
    // missing-view path because no id lookup is done.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentMticketDetailsLayoutBinding((RecyclerView) rootView, recyclerView);
  }
}
