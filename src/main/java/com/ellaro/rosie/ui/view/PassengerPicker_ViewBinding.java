/*
 * Binds PassengerPicker's minus and plus images by id and routes their clicks to onRemove and
 * onAdd through debouncing listeners. The bound views are kept so that unbind can drop the
 * listeners as well as the fields. After that, the views no longer refer to the picker.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class PassengerPicker_ViewBinding implements Unbinder {
  private PassengerPicker target;

  private View viewRemove;
  private View viewAdd;

  public PassengerPicker_ViewBinding(final PassengerPicker target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_remove, "field 'imgRemovePassenger' and method 'onRemove'");
    target.imgRemovePassenger = Utils.castView(view, R.id.img_remove, "field 'imgRemovePassenger'", ImageView.class);
    viewRemove = view;
    // The debouncing listener ignores a click that arrives too soon after one it has handled, so a
    // fast double tap changes the count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAddPassenger' and method 'onAdd'");
    target.imgAddPassenger = Utils.castView(view, R.id.img_add, "field 'imgAddPassenger'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind() {
    PassengerPicker target = this.target;
    // A second unbind throws rather than touching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRemovePassenger = null;
    target.imgAddPassenger = null;

    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
