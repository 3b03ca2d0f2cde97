package com.instabug.bug.view.annotation;

import android.graphics.Bitmap;

import com.instabug.library.core.ui.BaseContract;

/**
 * View contract of the annotation screen, which presents the captured screenshot.
 */
public interface AnnotationView extends BaseContract.View {

    /**
     * Shows the picked attachment to the user.
     * @param bitmap representing the picked attachment
     */
    void showScreenshot(Bitmap bitmap);

    /**
     * Tells the user that no screenshot could be shown.
     */
    void showScreenshotError();
}
