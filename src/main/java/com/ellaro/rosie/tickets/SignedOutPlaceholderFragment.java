/*
 * Placeholder tickets screen with a sign-in link. When the link is tapped, it records a tracking
 * event and opens SignUpActivity for a result with request code 9012. The uuId passed to
 * newInstance is kept in a plain field rather than in fragment arguments. It therefore survives
 * recreation only because onSaveInstanceState writes it and onCreate reads it back under the same
 * "UUID" key.
 */
package com.ellaro.rosie.tickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.fragment.BaseFragment;
import com.ellaro.rosie.profile.account.SignUpActivity;
import com.ellaro.rosie.tracking.model.TrackingEventsBaseModel;

public class SignedOutPlaceholderFragment extends BaseFragment implements View.OnClickListener {

    String uuId;
    @BindView(R.id.signinLink)
    TextView signIn;

    public static SignedOutPlaceholderFragment newInstance(String uuId) {

        SignedOutPlaceholderFragment me = new SignedOutPlaceholderFragment();
        me.uuId = uuId;
        return me;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the system builds the fragment without newInstance, so uuId stays null
        // until it is restored here.
        if (savedInstanceState != null) {
            uuId = savedInstanceState.getString("UUID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View viewContainer = inflater.inflate(R.layout.fragment_ticket_placeholder_signed_out, container, false);
        ButterKnife.bind(this, viewContainer);
        signIn.setOnClickListener(this);
        return viewContainer;
    }

    @Override
    public void onClick(View v) {
        // The isAdded guard makes sure getActivity is non-null before the intent is built; taps
        // while the fragment is detached do nothing.
        if (isAdded()) {
            mEventsAware.myBookingsClicked(new TrackingEventsBaseModel(uuId, null), false);
            Intent signInIntent = new Intent(getActivity(), SignUpActivity.class);
            signInIntent.putExtra("com.ellaro.rosie.activity.WindowAnimationKey", R.style.window_fade_in_fade_out);
            signInIntent.putExtra("UUID", uuId);
            startActivityForResult(signInIntent, 9012);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }
}
