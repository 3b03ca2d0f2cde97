/*
 * Binds the title and text views of a SpinnerStyledTextView into its public fields by id and
 * clears both on unbind.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SpinnerStyledTextView_ViewBinding implements Unbinder {
  private SpinnerStyledTextView target;

  public SpinnerStyledTextView_ViewBinding(SpinnerStyledTextView target, View source) {
    this.target = target;

    // Both lookups are required and typed as TextView, so a missing id or another view type
    // throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.spinner_textview_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.spinner_textview_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    SpinnerStyledTextView target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
  }
}
