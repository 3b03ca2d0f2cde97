/*
 * Looks up seven views in a TicketListingFragment's layout and assigns them to the fragment's
 * fields. unbind sets every one of them back to null, so the fragment keeps no view references
 * afterwards. Each lookup is required: a missing id, or a view of the wrong type where one is
 * asked for, throws at bind time, with the quoted field name in the message.
 */
package com.ellaro.rosie.tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class TicketListingFragment_ViewBinding implements Unbinder {
    private TicketListingFragment target;

    @UiThread
    public TicketListingFragment_ViewBinding(TicketListingFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.indeterminate_horizontal_progress_library, "field 'progressBar'", ProgressBar.class);
        // Both overlays are bound as plain View, so any view type with these ids is accepted.
        target.placeholderOverlayIncoming = Utils.findRequiredView(source, R.id.placeholder_overlay, "field 'placeholderOverlayIncoming'");
        target.placeholderOverlayArchived = Utils.findRequiredView(source, R.id.placeholder_overlay_archived, "field 'placeholderOverlayArchived'");
        target.tvTicketPlaceholderInfo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_placeholder_info, "field 'tvTicketPlaceholderInfo'", TextView.class);
        target.layoutTicketSeparator = Utils.findRequiredViewAsType(source, R.id.layout_ticket_separator, "field 'layoutTicketSeparator'", FrameLayout.class);
        target.retrieveLinkButton = Utils.findRequiredViewAsType(source, R.id.btn_retrieveLink, "field 'retrieveLinkButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketListingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of touching the
        // fragment again.
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.placeholderOverlayIncoming = null;
        target.placeholderOverlayArchived = null;
        target.tvTicketPlaceholderInfo = null;
        target.layoutTicketSeparator = null;
        target.retrieveLinkButton = null;
    }
}
