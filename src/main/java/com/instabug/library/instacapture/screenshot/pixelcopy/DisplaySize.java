/*
 * Measures the real pixel size of an activity's default display into two public fields; if the
 * activity, display, resources or display metrics are null, both stay 0.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public class DisplaySize {

    public int width;
    public int height;

    public DisplaySize(Activity activity) {
        if (activity == null ||
                activity.getWindowManager()
                        .getDefaultDisplay() == null ||
                activity.getResources() == null ||
                activity.getResources()
                        .getDisplayMetrics() == null) {
            return;
        }

        Point size = measureDisplay(activity.getWindowManager()
                .getDefaultDisplay());
        width = size.x;
        height = size.y;
    }

    public final Point measureDisplay(Display display) {
        Point point = new Point();

        if (display == null) {
            return point;
        }

        // getRealSize gives the full display size, without subtracting system decoration such as
        // the navigation bar.
        display.getRealSize(point);

        return point;
    }
}
