package com.ellaro.rosie.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that tells its listener each time the minute changes while it is on screen.
 */
public class CustomTextClock extends AppCompatTextView {

    public interface OnTimeUpdated {
        void onTimeChanged();
    }

    private OnTimeUpdated onTimeUpdated;

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (onTimeUpdated != null) {
                onTimeUpdated.onTimeChanged();
            }
        }
    };

    public CustomTextClock(Context context) {
        super(context);
    }

    public CustomTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTimeUpdated(OnTimeUpdated onTimeUpdated) {
        this.onTimeUpdated = onTimeUpdated;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(timeReceiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(timeReceiver);
        super.onDetachedFromWindow();
    }
}
