package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field that keeps the text watchers added to it, so that a caller can tell whether any is
 * listening and remove them all at once.
 */
public class CustomEditText extends AppCompatEditText {

    private final List<TextWatcher> textWatchers = new ArrayList<>();

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // The super constructor adds the framework's own watchers before the list exists.
        if (textWatchers != null) {
            textWatchers.add(watcher);
        }
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (textWatchers != null) {
            textWatchers.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        for (TextWatcher watcher : new ArrayList<>(textWatchers)) {
            removeTextChangedListener(watcher);
        }
    }

    public boolean hasNoListeners() {
        return textWatchers.isEmpty();
    }
}
