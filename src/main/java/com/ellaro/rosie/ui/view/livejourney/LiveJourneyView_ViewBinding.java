/*
 * Binds the live journey view's wrapper, journey point and line, pulsing indicator and
 * refresh-time widgets from the source view into the target's fields. The constructor looks up
 * each view and fails on a missing id or wrong type. unbind clears the same eight fields and then
 * refuses further calls.
 */
package com.ellaro.rosie.ui.view.livejourney;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.CustomTextClock;

public class LiveJourneyView_ViewBinding implements Unbinder {
  private LiveJourneyView target;

  public LiveJourneyView_ViewBinding(LiveJourneyView target, View source) {
    this.target = target;

    target.liveJourneyWrapper = Utils.findRequiredViewAsType(source, R.id.liveJourneyWrapper, "field 'liveJourneyWrapper'", ConstraintLayout.class);
    // The journeyPoint and journeyLine lookups are untyped, so those fields hold plain Views; note
    // that journeyLine reads the train_line id.
    target.journeyPoint = Utils.findRequiredView(source, R.id.journeyPoint, "field 'journeyPoint'");
    target.journeyLine = Utils.findRequiredView(source, R.id.train_line, "field 'journeyLine'");
    target.pulsatingCircle = Utils.findRequiredViewAsType(source, R.id.pulsating_circle, "field 'pulsatingCircle'", ImageView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", FrameLayout.class);
    target.refreshTime = Utils.findRequiredViewAsType(source, R.id.refreshTime, "field 'refreshTime'", FrameLayout.class);
    // The refresh text must be the app's CustomTextClock, not a plain TextView, or the typed
    // lookup fails.
    target.refreshTimeTxt = Utils.findRequiredViewAsType(source, R.id.refreshTimeText, "field 'refreshTimeTxt'", CustomTextClock.class);
    target.refreshTimeImage = Utils.findRequiredViewAsType(source, R.id.refreshTimeImage, "field 'refreshTimeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveJourneyView target = this.target;
    // Throws if this binding was already cleared, so each binding supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view tree be released while the LiveJourneyView object itself
    // may live on.
    target.liveJourneyWrapper = null;
    target.journeyPoint = null;
    target.journeyLine = null;
    target.pulsatingCircle = null;
    target.circleIndicator = null;
    target.refreshTime = null;
    target.refreshTimeTxt = null;
    target.refreshTimeImage = null;
  }
}
