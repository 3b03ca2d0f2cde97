package com.ellaro.rosie.userratings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaro.rosie.R;

import butterknife.ButterKnife;

/**
 * Asks the user to rate the app: rate opens the app's store page, "maybe later" and close dismiss
 * the dialog. Rating or declining is remembered so the launch counter asks no more.
 */
public class UserRatingDialog extends Dialog {

    /** Set once the user rated or declined; the dialog is then offered no more. */
    static final String PREF_RATING_DONE = "user_rating_done";

    View mMainDialogView;
    TextView mFirstTitleView;
    TextView btnNegative;
    Button btnPositive;
    ImageView icon;
    TextView dialogBodyMsg;
    ImageView closeIcon;

    private final String type;
    private final SharedPreferences preferences;

    public UserRatingDialog(Context context, String type, SharedPreferences preferences) {
        super(context);
        this.type = type;
        this.preferences = preferences;
        setContentView(R.layout.dialog_user_rating);
        ButterKnife.bind(this);
    }

    /** The place in the app that asked (settings, search results …). */
    public String getType() {
        return type;
    }

    void positiveButtonClick() {
        preferences.edit().putBoolean(PREF_RATING_DONE, true).apply();
        String packageName = getContext().getPackageName();
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(store);
        } catch (ActivityNotFoundException e) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        dismiss();
    }

    void negativeButtonClick() {
        preferences.edit().putBoolean(PREF_RATING_DONE, true).apply();
        dismiss();
    }

    void onCloseButtonClick() {
        dismiss();
    }
}
