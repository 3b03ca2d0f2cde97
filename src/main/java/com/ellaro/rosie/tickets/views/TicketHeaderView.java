/*
 * Shows a ticket's journey header: departure and arrival times and stations, date, passenger
 * count, a ticket-switch badge, an overnight marker, a vehicle icon and the carrier logo. The
 * constructor inflates the layout, binds the child views with ButterKnife and injects the Locale
 * from the application graph. build() then copies values from the SimplifiedTicketDto into those
 * views and calls setLogo(), which loads the first segment's logo with Picasso. When there is no
 * URL or the load fails, logoNotFound() shows the provider name as text instead. Binding must
 * finish before build() runs, or the view fields are still null.
 */
package com.ellaro.rosie.tickets.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;
import com.ellaro.rosie.util.Strings;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketHeaderView extends RelativeLayout {

    @BindView(R.id.background)
    View background;

    @BindView(R.id.departure_time)
    TextView departureTimeView;

    @BindView(R.id.arrival_time)
    TextView arrivalTimeView;

    @BindView(R.id.ticket_switch_count)
    TextView ticketSwitchCount;

    @BindView(R.id.txtPassengerNumber)
    TextView txtPassengerNumber;

    @Nullable
    @BindView(R.id.vehicle_type)
    ImageView vehicleType;

    @BindView(R.id.moon_icon)
    View overNightIndicator;

    @BindView(R.id.arrivalStationName)
    TextView arrivalStationName;

    @BindView(R.id.departureStationName)
    TextView departureStationName;

    @BindView(R.id.ticket_date)
    TextView ticketDateText;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.txtLogo)
    TextView txtLogo;

    @Inject
    Locale locale;

    public TicketHeaderView(Context context) {
        this(context, null);
    }

    public TicketHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view first because ButterKnife.bind looks up the ids
        // among the children that inflate adds.
        inflate(context, R.layout.layout_header, this);
        // In the layout editor the constructor stops after inflating, so binding and injection are
        // skipped and build() must not be called there.
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
        ((EllaRoApplication) context.getApplicationContext()).getApplicationGraph().inject(this);
    }

    /**
     * A null dto returns at once and leaves whatever the views showed before; a non-null dto must
     * have a non-null journey header.
     */
    public void build(SimplifiedTicketDto simplifiedTicketDto) {
        if (simplifiedTicketDto == null) {
            return;
        }
        departureTimeView.setText(simplifiedTicketDto.getJourneyHeaderVMDto().getDeptTime());
        arrivalTimeView.setText(simplifiedTicketDto.getJourneyHeaderVMDto().getArrivalTime());
        // Appending "" turns the count into a String, because TextView.setText(int) would treat a
        // bare int as a string resource id.
        txtPassengerNumber.setText(simplifiedTicketDto.getJourneyHeaderVMDto().getPassengerCount() + "");

        // A count of 0 or below hides the badge entirely; a count of 2 shows it with the text "2".
        if (simplifiedTicketDto.getJourneyHeaderVMDto().getTicketSwitchCount() > 0) {
            ticketSwitchCount.setVisibility(VISIBLE);
            ticketSwitchCount.setText(simplifiedTicketDto.getJourneyHeaderVMDto().getTicketSwitchCount() + "");
        } else {
            ticketSwitchCount.setVisibility(GONE);
        }

        // vehicleType is bound as optional, so a layout without that id leaves it null and the
        // icon step is skipped.
        if (vehicleType != null) {
            // get(0) needs at least one route cell; a null first cell falls back to the train
            // icon, and an unlisted transport mode clears the image.
            if (simplifiedTicketDto.getJourneyDetailsRouteCells().get(0) == null) {
                vehicleType.setImageDrawable(getResources().getDrawable(R.drawable.ic_dark_train));
            } else {
                switch (simplifiedTicketDto.getJourneyDetailsRouteCells()
                        .get(0)
                        .getTransportMode()) {
                    case bus:
                        vehicleType.setImageDrawable(getResources().getDrawable(R.drawable.ic_dark_bus));
                        break;
                    case train:
                        vehicleType.setImageDrawable(getResources().getDrawable(R.drawable.ic_dark_train));
                        break;
                    case flight:
                        vehicleType.setImageDrawable(getResources().getDrawable(R.drawable.ic_dark_flight));
                        break;
                    default:
                        vehicleType.setImageDrawable(null);
                        break;
                }
            }
        }

        ticketDateText.setText(simplifiedTicketDto.getJourneyHeaderVMDto().getTicketDateFormatted());
        // Any positive day difference shows the moon icon, e.g. a departure at 23:00 and arrival
        // the next morning with daysDiff 1.
        overNightIndicator.setVisibility(
                simplifiedTicketDto.getJourneyHeaderVMDto().getDaysDiff() > 0 ? VISIBLE : GONE);
        departureStationName.setText(simplifiedTicketDto.getJourneyHeaderVMDto().getDeptStation());
        arrivalStationName.setText(simplifiedTicketDto.getJourneyHeaderVMDto().getArrivalStation());
        setLogo(simplifiedTicketDto);
    }

    /**
     * Only the first segment's logo is used, so the segment list must not be empty; a "{size}"
     * placeholder is replaced with a string resource before loading.
     */
    private void setLogo(final SimplifiedTicketDto simplifiedTicketDto) {
        String logoUrl = simplifiedTicketDto.getSegmentDto()
                .get(0)
                .getLogoUrl();
        if (!Strings.isNullOrEmpty(logoUrl)) {
            if (logoUrl.contains("{size}")) {
                logoUrl = logoUrl.replace("{size}", getContext().getString(R.string.logo_height_url_segment));
            }
            Timber.d("Ticket LOGO URL %s", logoUrl);
            Picasso.with(getContext())
                    .load(logoUrl)
                    .into(imgLogo, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The text is cleared and hidden on success so a provider name shown
                            // by an earlier fallback does not sit next to the image.
                            txtLogo.setText("");
                            txtLogo.setVisibility(View.GONE);
                            imgLogo.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onError() {
                            logoNotFound(simplifiedTicketDto);
                        }
                    });
        } else {
            logoNotFound(simplifiedTicketDto);
        }
    }

    /**
     * Shows the first segment's provider name in place of the image; it is reached from an empty
     * URL or from Picasso's error callback.
     */
    public void logoNotFound(SimplifiedTicketDto simplifiedTicketDto) {
        txtLogo.setText(simplifiedTicketDto.getSegmentDto()
                .get(0)
                .getProviderName());
        txtLogo.setVisibility(View.VISIBLE);
        imgLogo.setVisibility(View.GONE);
    }
}
