package com.instabug.bug.view.annotation;

import android.graphics.Bitmap;

import com.instabug.library.core.ui.BasePresenter;

/**
 * AnnotationPresenter controls the flow of the annotation screen.
 */
public class AnnotationPresenter extends BasePresenter {

    /**
     * Instantiates a new presenter which facilitates the handling of {@link AnnotationView}.
     */
    public AnnotationPresenter(AnnotationView view) {
        super(view);
    }

    /**
     * Shows the given bitmap on the view, or an error when it is null.
     * @param bitmap the captured screenshot
     */
    public void onBitmapCaptured(Bitmap bitmap) {
        // Both the view reference and its target are checked, because the view may already be gone
        // when the capture completes.
        if(view != null) {
            AnnotationView annotationView = (AnnotationView) this.view.get();
            if (annotationView != null) {
                // A null bitmap is reported to the user as an error instead of being passed to the
                // view.
                if (bitmap != null)
                    annotationView.showScreenshot(bitmap);
                else
                    annotationView.showScreenshotError();
            }
        }
    }
}
