package com.ellaro.rosie.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with one button (ok) or two (yes and no). Tapping a button runs its listener, if any,
 * and closes the dialog.
 */
public class ErrorDialog extends AlertDialog {

    private DialogInterface.OnClickListener yesClickListener;
    private DialogInterface.OnClickListener noClickListener;

    public ErrorDialog(Context context, String message, String ok) {
        this(context, message, ok, null);
    }

    public ErrorDialog(Context context, String message, String yes, String no) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, yes, (dialog, which) -> {
            if (yesClickListener != null) {
                yesClickListener.onClick(dialog, which);
            }
        });
        if (no != null) {
            setButton(BUTTON_NEGATIVE, no, (dialog, which) -> {
                if (noClickListener != null) {
                    noClickListener.onClick(dialog, which);
                }
            });
        }
    }

    /**
     * The yes button's text is drawn in yesColor (an ARGB colour), e.g. red for a destructive
     * action.
     */
    public ErrorDialog(Context context, String message, String yes, String no, int yesColor) {
        this(context, message, yes, no);
        setOnShowListener(dialog -> getButton(BUTTON_POSITIVE).setTextColor(yesColor));
    }

    public ErrorDialog(Context context, int message, int ok) {
        this(context, context.getString(message), context.getString(ok));
    }

    public ErrorDialog(Context context, int message, int yes, int no) {
        this(context, context.getString(message), context.getString(yes), context.getString(no));
    }

    public void setYesClickListener(DialogInterface.OnClickListener listener) {
        yesClickListener = listener;
    }

    /**
     * The listener of the single button of a one-button dialog (the same button as yes).
     */
    public void setOkClickListener(DialogInterface.OnClickListener listener) {
        yesClickListener = listener;
    }

    public void setNoClickListener(DialogInterface.OnClickListener listener) {
        noClickListener = listener;
    }
}
