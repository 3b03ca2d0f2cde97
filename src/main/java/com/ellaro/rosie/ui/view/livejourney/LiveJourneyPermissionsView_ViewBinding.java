/*
 * Finds the service, reception and location permission views under the given source view and
 * stores each one in a field of the permissions view. unbind reverses this by nulling the same
 * eight fields. The constructor must run first, and unbind may run only once per binding.
 */
package com.ellaro.rosie.ui.view.livejourney;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class LiveJourneyPermissionsView_ViewBinding implements Unbinder {
  private LiveJourneyPermissionsView target;

  public LiveJourneyPermissionsView_ViewBinding(LiveJourneyPermissionsView target, View source) {
    this.target = target;

    // Plain findRequiredView returns an untyped View, so callers of serviceLayout,
    // limitedReception, locationLayout, serviceToggle and warning get only View methods.
    target.serviceLayout = Utils.findRequiredView(source, R.id.ticket_live_service, "field 'serviceLayout'");
    target.limitedReception = Utils.findRequiredView(source, R.id.limited_reception, "field 'limitedReception'");
    target.limitedReceptionImage = Utils.findRequiredViewAsType(source, R.id.limited_reception_image, "field 'limitedReceptionImage'", ImageView.class);
    target.limitedReceptionText = Utils.findRequiredViewAsType(source, R.id.limited_reception_text, "field 'limitedReceptionText'", TextView.class);
    target.locationLayout = Utils.findRequiredView(source, R.id.ticket_location_permission, "field 'locationLayout'");
    // The cast to Button is checked here, so a layout that uses another widget type for this id
    // fails when binding rather than later.
    target.locationToggle = Utils.findRequiredViewAsType(source, R.id.location_button, "field 'locationToggle'", Button.class);
    target.serviceToggle = Utils.findRequiredView(source, R.id.service_toggle, "field 'serviceToggle'");
    target.warning = Utils.findRequiredView(source, R.id.ticket_live_service_warning, "field 'warning'");
  }

  @Override
  public void unbind() {
    LiveJourneyPermissionsView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a failed second call never touches
    // the view.
    this.target = null;

    target.serviceLayout = null;
    target.limitedReception = null;
    target.limitedReceptionImage = null;
    target.limitedReceptionText = null;
    target.locationLayout = null;
    target.locationToggle = null;
    target.serviceToggle = null;
    target.warning = null;
  }
}
