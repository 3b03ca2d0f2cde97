package com.instabug.survey.utils;

import android.util.TypedValue;
import android.widget.TextView;

import com.instabug.library.internal.device.InstabugDeviceProperties;

public abstract class SurveyTextStyler {

    public static void styleText(TextView textView) {
        float textSize;
        if (!InstabugDeviceProperties.isTablet(textView.getContext())) {
            if (textView.getText().toString().length() > 150) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                textView.setLineSpacing(1f, 1.1f);
                textView.setMaxLines(5);

            } else if (textView.getText().toString().length() > 100) {
                textSize = 16;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textView.setLineSpacing(1f, 1.2f);
                textView.setMaxLines(4);
            } else if (textView.getText().toString().length() < 150) {
                // the line count is only known once the view has been laid out
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (textView.getLineCount() > 2) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                            textView.setLineSpacing(1f, 1.1f);
                            textView.setMaxLines(2);
                        } else if (textView.getLineCount() > 1) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
                            textView.setLineSpacing(1f, 1.1f);
                            textView.setMaxLines(2);
                        }
                    }
                });
            } else {
                textSize = 18;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textView.setLineSpacing(1f, 1.2f);
                textView.setMaxLines(4);

            }
        } else {
            textSize = 18;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setLineSpacing(1f, 1.2f);
            textView.setMaxLines(4);
        }
    }
}
