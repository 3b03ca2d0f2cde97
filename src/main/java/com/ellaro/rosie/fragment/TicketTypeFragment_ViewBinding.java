/*
 * Connects TicketTypeFragment's view fields to views in an inflated layout and later detaches
 * them. The constructor looks up each view by id under the given root and assigns it to the
 * matching field. unbind nulls those fields and forgets the fragment, so it can run only once per
 * binding.
 */
package com.ellaro.rosie.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class TicketTypeFragment_ViewBinding implements Unbinder {
  private TicketTypeFragment target;

  @UiThread
  public TicketTypeFragment_ViewBinding(TicketTypeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, and the message names the field.
    target.gradient = Utils.findRequiredViewAsType(source, R.id.gradient, "field 'gradient'", FrameLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.instruction1 = Utils.findRequiredViewAsType(source, R.id.instruction1, "field 'instruction1'", TextView.class);
    target.instruction2 = Utils.findRequiredViewAsType(source, R.id.instruction2, "field 'instruction2'", TextView.class);
    target.instruction3 = Utils.findRequiredViewAsType(source, R.id.instruction3, "field 'instruction3'", TextView.class);
    target.extra = Utils.findRequiredViewAsType(source, R.id.extra, "field 'extra'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Declared as a plain View, so no cast to a narrower class is checked.
    target.motIcon = Utils.findRequiredView(source, R.id.motIcon, "field 'motIcon'");
    // Field and id names differ here: motHeader and motSubHeader take the views whose ids are
    // srpHeader and srpSubHeader.
    target.motHeader = Utils.findRequiredViewAsType(source, R.id.srpHeader, "field 'motHeader'", TextView.class);
    target.motSubHeader = Utils.findRequiredViewAsType(source, R.id.srpSubHeader, "field 'motSubHeader'", TextView.class);
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketTypeFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any of the bound views.
    target.gradient = null;
    target.bottomSheet = null;
    target.header = null;
    target.instruction1 = null;
    target.instruction2 = null;
    target.instruction3 = null;
    target.extra = null;
    target.imageView = null;
    target.motIcon = null;
    target.motHeader = null;
    target.motSubHeader = null;
    target.seperator = null;
  }
}
