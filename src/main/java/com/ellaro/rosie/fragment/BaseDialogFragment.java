/*
 * Base dialog that is registered on the event bus only between onResume and onPause. It turns the
 * back key into startExitAnimation, which by default just dismisses and which subclasses can
 * override.
 */
package com.ellaro.rosie.fragment;

import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;
import android.view.KeyEvent;

import com.ellaro.rosie.event.DefaultEventBus;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Not assigned in this class; it must be set before onResume runs, because onResume and
     * onPause call it directly.
     */
    protected DefaultEventBus eventBus;

    public void startExitAnimation() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        eventBus.register(this);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    startExitAnimation();
                    // Returning true consumes the back key, so the dialog does not cancel itself;
                    // every other key passes through.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        eventBus.unregister(this);
    }
}
