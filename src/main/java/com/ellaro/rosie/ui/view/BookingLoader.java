package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.TransportMode;

/**
 * The booking loader: a turning spinner around the icon of the journey's transport mode.
 */
public class BookingLoader extends FrameLayout {

    // set by BookingLoader_ViewBinding (ButterKnife.bind)
    ImageView spinner;

    ImageView icon;

    public BookingLoader(Context context) {
        this(context, null);
    }

    public BookingLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.booking_loader, this, true);
        ButterKnife.bind(this);
    }

    public void setTransportMode(TransportMode transportMode) {
        int resId;
        switch (transportMode == null ? TransportMode.none : transportMode) {
            case bus:
                resId = R.drawable.ic_transfer_bus;
                break;
            case train:
                resId = R.drawable.ic_transfer_train;
                break;
            case car_sharing:
                resId = R.drawable.ic_transfer_carshare;
                break;
            default:
                resId = R.drawable.ic_transfer_flight;
        }
        icon.setImageResource(resId);
    }

    public void animateView() {
        RotateAnimation rotation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(rotation);
    }
}
