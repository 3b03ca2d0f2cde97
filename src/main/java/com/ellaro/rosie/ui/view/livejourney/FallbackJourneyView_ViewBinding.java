/*
 * Looks up the single wrapper layout inside a fallback journey view and stores it on that view,
 * then clears it again on unbind.
 */
package com.ellaro.rosie.ui.view.livejourney;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class FallbackJourneyView_ViewBinding implements Unbinder {
  private FallbackJourneyView target;

  public FallbackJourneyView_ViewBinding(FallbackJourneyView target, View source) {
    this.target = target;

    // Fails at once if the source has no view with this id or the view is not a ConstraintLayout.
    target.liveJourneyWrapper = Utils.findRequiredViewAsType(source, R.id.liveJourneyWrapper, "field 'liveJourneyWrapper'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FallbackJourneyView target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveJourneyWrapper = null;
  }
}
