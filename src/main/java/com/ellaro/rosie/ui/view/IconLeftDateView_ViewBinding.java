/*
 * Attaches debouncing click listeners that send taps on the back icon and on the date toggle to
 * onIconLeftSearch and onImageClicked. It keeps both views so unbind can remove the listeners, and
 * it assigns no fields on the target.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class IconLeftDateView_ViewBinding implements Unbinder {
  private IconLeftDateView target;

  private View iconBackView;

  private View iconDateToggleView;

  public IconLeftDateView_ViewBinding(final IconLeftDateView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onIconLeftSearch'");
    iconBackView = view;
    // A debouncing listener ignores clicks arriving in quick succession, so a fast double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconLeftSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_date_toggle, "method 'onImageClicked'");
    iconDateToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind throws; removing both listeners then stops the
    // views from calling into the released target.
    target = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    iconDateToggleView.setOnClickListener(null);
    iconDateToggleView = null;
  }
}
