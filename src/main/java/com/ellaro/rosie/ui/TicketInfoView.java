/*
 * Shows the ticket details of an offer in one or two fare-type panels inside a scroll view, with a
 * clear button that hides the sliding container. The constructor injects dependencies from the
 * application graph, onFinishInflate binds the child views, and setTicketInfo can only run after
 * both. It fills the outbound panel from the first ticket entry and the inbound panel from the
 * second, if present. It returns the panels' combined height.
 */
package com.ellaro.rosie.ui;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoBaseApplication;
import com.ellaro.rosie.component.EllaRoGraph;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.model.viewmodel.TicketInformationViewModelV5;
import com.ellaro.rosie.ui.view.SlideInContainerView;
import com.ellaro.rosie.util.InstantAppsUtil;

public class TicketInfoView extends CoordinatorLayout {
    /**
     * These fields stay null until ButterKnife.bind runs in onFinishInflate.
     */
    @BindView(R.id.ticketInfoOutbound)
    TicketFareTypeView ticketOutbound;
    @BindView(R.id.ticketInfoInbound)
    TicketFareTypeView ticketInbound;
    @BindView(R.id.imgClear)
    ImageView imgClear;
    @BindView(R.id.offers_ticket_name)
    TextView fareName;
    @BindView(R.id.frame_curtain)
    SlideInContainerView slideInContainerView;
    @BindView(R.id.ticket_info_scroll)
    ScrollView ticketInfoScroll;

    private OfferCellViewModel offerCellViewModel;

    public TicketInfoView(final Context context) {
        this(context, null);
    }

    public TicketInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Skips injection in the layout editor preview, where the application graph is not
        // available.
        if (!isInEditMode()) {
            EllaRoGraph activityGraph;
            // Instant apps use the base application graph; the full app uses the application
            // graph. Either way the application context must be a EllaRoBaseApplication or the
            // cast fails.
            if (InstantAppsUtil.isInstantApp(context)) {
                activityGraph = ((EllaRoBaseApplication) context.getApplicationContext()).getBaseApplicationGraph();
            } else {
                activityGraph = ((EllaRoBaseApplication) context.getApplicationContext()).getApplicationGraph();
            }
            activityGraph.inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bound views are required, so binding throws if the inflated layout lacks any of
        // these ids.
        ButterKnife.bind(this);
        imgClear = (ImageView) ButterKnife.findById(this, R.id.imgClear);

        imgClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                slideInContainerView.hide();
            }
        });
    }

    /**
     * Requires at least one entry in offers.getTicketInfo(), since get(0) is read without a check.
     * The result adds each panel's height. For example, outbound 120 and inbound 80 return 200.
     */
    public float setTicketInfo(final OfferCellViewModel offers, final boolean isRoundTrip, final boolean isMultiMode) {

        // Resets the scroll position so a newly shown offer starts at the top.
        ticketInfoScroll.scrollTo(0, 0);
        offerCellViewModel = offers;
        float scrollHeightOutbound = 0;
        float scrollHeightInbound = 0;

        // The fare name fills all three name arguments, so the heading set below shows the fare
        // name.
        final TicketInformationViewModelV5 ticketInformationViewModelV5 = new TicketInformationViewModelV5(offers.getFareName(), offers.getFareName(), offers.getFareName(), offers.getTicketInfo().get(0));

        fareName.setText(ticketInformationViewModelV5.getTicketName());
        ticketOutbound.setTickeInfoViewModel(ticketInformationViewModelV5);
        ticketOutbound.setOutboundHeader();

        // A second ticket entry is treated as the inbound leg; any entries beyond the second are
        // ignored.
        if (offerCellViewModel.getTicketInfo().size() > 1) {

            final TicketInformationViewModelV5 inboundTicketInformation = new TicketInformationViewModelV5(offers.getFareName(), offers.getFareName(), offers.getFareName(), offers.getTicketInfo().get(1));

            ticketInbound.setTickeInfoViewModel(inboundTicketInformation);
            ticketInbound.setInboundHeader();
            ticketInbound.setVisibility(VISIBLE);
            ticketOutbound.addSpace(false);

            // Each panel is measured in its own try block, so a failure leaves only that height at
            // 0. If the inbound call throws in the example above, 120 is returned.
            try {
                scrollHeightInbound = ticketInbound.updateTicketInfoTextViews(true, isRoundTrip, isMultiMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                scrollHeightOutbound = ticketOutbound.updateTicketInfoTextViews(true, isRoundTrip, isMultiMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden inbound panel takes no layout space.
            ticketInbound.setVisibility(GONE);
            try {
                ticketOutbound.addSpace(true);
                scrollHeightOutbound = ticketOutbound.updateTicketInfoTextViews(false, isRoundTrip, isMultiMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return scrollHeightOutbound + scrollHeightInbound;
    }
}
