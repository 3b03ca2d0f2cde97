/*
 * A seek bar that, after its normal drawing, paints the current progress as a number in a fixed
 * orange near the thumb position.
 */
package com.ellaro.rosie.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomSeekBar extends AppCompatSeekBar {

    private Paint paint = new Paint();
    private static final int textColor = Color.parseColor("#ffab2a");

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            super.onDraw(canvas);

            canvas.save();

            float x;
            float y;

            double percent;


            int adjusted;
            percent = getProgress() / ((double) getMax());
            // Example: progress 50 of max 100, width 400 px and thumb offset 20 give percent 0.5
            // and adjusted (int)(0.5 × 360) = 180, so the text is drawn at x = 180 + 20 − 6 = 194;
            // the −6 and +6 shift it left and down.
            adjusted = (int) (percent * (getWidth() - getThumbOffset() * 2.0));
            x = adjusted + getThumbOffset() - 6;
            y = getHeight() / 2 + 6;

            canvas.drawText("" + Math.round(getProgress()), x, y, paint);
            canvas.restore();
        }
    }

    protected CustomSeekBar() {
        super(null, null);
        paint.setColor(textColor);
    }
}
