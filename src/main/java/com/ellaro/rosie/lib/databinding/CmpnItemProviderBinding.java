/*
 * Binds the cmpn_item_provider layout to typed final fields. The layout is a LinearLayout root
 * holding a header and a RecyclerView. Both inflate overloads inflate it and call bind. bind finds
 * the header view, wraps it in its own CmpnCellCommonHeaderBinding, then finds the list, and
 * builds the holder only after both succeed.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnItemProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CmpnCellCommonHeaderBinding providerHeaderView;

  @NonNull
  public final RecyclerView providerInfoList;

  private CmpnItemProviderBinding(@NonNull LinearLayout rootView,
      @NonNull CmpnCellCommonHeaderBinding providerHeaderView,
      @NonNull RecyclerView providerInfoList) {
    this.rootView = rootView;
    this.providerHeaderView = providerHeaderView;
    this.providerInfoList = providerInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cmpn_item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnItemProviderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.providerHeaderView;
      View providerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (providerHeaderView == null) {
        break missingId;
      }
      // The header is bound before the list is looked up, so anything the nested bind raises comes
      // ahead of a missing-list error.
      CmpnCellCommonHeaderBinding binding_providerHeaderView = CmpnCellCommonHeaderBinding.bind(providerHeaderView);

      id = R.id.providerInfoList;
      RecyclerView providerInfoList = ViewBindings.findChildViewById(rootView, id);
      if (providerInfoList == null) {
        break missingId;
      }

      return new CmpnItemProviderBinding((LinearLayout) rootView, binding_providerHeaderView,
          providerInfoList);
    }
    // id holds the lookup that failed. If the header exists but providerInfoList does not,
    // getResourceName turns R.id.providerInfoList into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
