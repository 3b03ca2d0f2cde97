package com.ellaro.rosie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ellaro.rosie.R;

import butterknife.ButterKnife;

/**
 * Dialog with a header and a message, shown after an account step (verify the e-mail, card saved).
 */
public class UserSignupDialog extends Dialog {

    TextView txtMessage;
    TextView txtHeader;

    public UserSignupDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_user_signup);
        ButterKnife.bind(this);
    }

    public UserSignupDialog setHeaderMessage(@StringRes int header, @StringRes int message) {
        txtHeader.setText(header);
        txtMessage.setText(message);
        return this;
    }
}
