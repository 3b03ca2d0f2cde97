/*
 * A scroll view whose header, subheader and message text views are bound once inflation completes.
 * It also exposes a sign-in state field through a getter.
 */
package com.ellaro.rosie.signin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.SigninState;

public class SignInHeaderView extends ScrollView {

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.subheader)
    TextView subHeader;

    @BindView(R.id.message)
    TextView message;

    private SigninState signinState;

    /**
     * Passes a null context to the superclass, so this instance cannot be inflated or shown like
     * the XML-built one.
     */
    protected SignInHeaderView() {
        super(null);
    }

    /**
     * Used when inflating this view from XML.
     */
    public SignInHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation has finished, because only then do the child views exist.
        ButterKnife.bind(this);
    }

    public SigninState getSigninState() {
        return signinState;
    }
}
