/*
 * LinearLayoutManager with predictive item animations turned off, plus a private smooth scroller
 * that brings the target item's top edge to the list's start at a third of the default speed.
 */
package com.ellaro.rosie.ui;

import android.graphics.PointF;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class GoCustomLayoutManager extends LinearLayoutManager {

    /**
     * Returning false makes RecyclerView skip predictive item animations and use simple ones.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    protected GoCustomLayoutManager() {
        super(null);
    }

    public GoCustomLayoutManager(android.content.Context context) {
        super(context);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates so the scroll direction follows the manager's orientation and
            // reverse-layout setting.
            return GoCustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * For example, a distance the default times at 100 ms now takes 300 ms.
         */
        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Scrolls three times slower than the default.
            return super.calculateTimeForScrolling(dx) * 3;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        protected TopSnappedSmoothScroller() {
            super(null);
        }

    }

}
