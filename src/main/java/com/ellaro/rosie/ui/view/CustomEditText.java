package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's edit text (sign-in fields, location search): keeps the text watchers added to it, so
 * a caller can ask whether any is set and remove them all at once.
 */
public class CustomEditText extends AppCompatEditText {

    private List<TextWatcher> listeners;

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
        // The super constructor may add watchers before the list exists.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (listeners != null) {
            listeners.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    public boolean hasNoListeners() {
        return listeners == null || listeners.isEmpty();
    }

    public void clearTextChangedListeners() {
        if (listeners != null) {
            for (TextWatcher watcher : listeners) {
                super.removeTextChangedListener(watcher);
            }
            listeners.clear();
        }
    }
}
