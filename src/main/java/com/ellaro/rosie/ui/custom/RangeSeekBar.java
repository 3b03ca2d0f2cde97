package com.ellaro.rosie.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs that selects a range of whole numbers between a lower and an upper
 * bound; the listener hears the selected pair when a drag ends (and while dragging, if asked).
 */
public class RangeSeekBar<T extends Number> extends View {

    /** Told the selected pair of a range seek bar. */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);

        void onRangeSeekBarInterimValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long absoluteMin = 0;
    private long absoluteMax = 100;
    private long selectedMin = 0;
    private long selectedMax = 100;
    private boolean notifyWhileDragging;
    private boolean draggingMin;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeValues(T minValue, T maxValue) {
        absoluteMin = minValue.longValue();
        absoluteMax = Math.max(absoluteMin, maxValue.longValue());
        selectedMin = clamp(selectedMin);
        selectedMax = clamp(selectedMax);
        invalidate();
    }

    public void setSelectedMinValue(T value) {
        selectedMin = Math.min(clamp(value.longValue()), selectedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = Math.max(clamp(value.longValue()), selectedMin);
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notify) {
        notifyWhileDragging = notify;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private long clamp(long value) {
        return Math.max(absoluteMin, Math.min(absoluteMax, value));
    }

    private float xOf(long value) {
        float pad = getHeight() / 2f;
        float span = absoluteMax == absoluteMin ? 1 : absoluteMax - absoluteMin;
        return pad + (getWidth() - 2 * pad) * (value - absoluteMin) / span;
    }

    private long valueAt(float x) {
        float pad = getHeight() / 2f;
        float width = Math.max(1, getWidth() - 2 * pad);
        return clamp(absoluteMin + Math.round((x - pad) / width * (absoluteMax - absoluteMin)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(y / 4);
        canvas.drawLine(xOf(absoluteMin), y, xOf(absoluteMax), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(selectedMin), y, xOf(selectedMax), y, paint);
        canvas.drawCircle(xOf(selectedMin), y, y / 2, paint);
        canvas.drawCircle(xOf(selectedMax), y, y / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        long value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax);
                moveTo(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(value);
                if (notifyWhileDragging && listener != null) {
                    listener.onRangeSeekBarInterimValuesChanged(this, selected(selectedMin), selected(selectedMax));
                }
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(value);
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, selected(selectedMin), selected(selectedMax));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, selected(selectedMin), selected(selectedMax));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(long value) {
        if (draggingMin) {
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
    }

    /** The selected value as the listener's number type (the bars here select whole numbers). */
    @SuppressWarnings("unchecked")
    private T selected(long value) {
        return (T) Integer.valueOf((int) value);
    }
}
