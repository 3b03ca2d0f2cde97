/*
 * Shows a placeholder screen whose button opens RetrieveAnonymousTicketsActivity for the UUID the
 * fragment was created with, and logs a click event. newInstance sets the UUID on a new instance.
 * It is saved in the instance state under "UUID" and read back in onCreate. The system recreates
 * fragments with the no-argument constructor, which would leave the field null without this saved
 * copy.
 */
package com.ellaro.rosie.tickets;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.tracking.dto.PageTypeContextDto;
import com.ellaro.rosie.tracking.SPConstants;
import com.ellaro.rosie.fragment.BaseFragment;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.Arrays;

public class AnonymousPlaceholderFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_retrieveLink)
    Button retrieveLink;

    FirebaseHelper firebaseHelper;
    String uuId;

    /**
     * The placeholder for the given screen session (TicketPlaceholderActivity's).
     */
    public static AnonymousPlaceholderFragment newInstance(String uuId) {
        AnonymousPlaceholderFragment me = new AnonymousPlaceholderFragment();
        me.uuId = uuId;
        return me;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        if (savedInstanceState != null) {
            // The UUID is only replaced when state is being restored; on a first creation the
            // value given to newInstance stays.
            uuId = savedInstanceState.getString("UUID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.view_ticket_placeholder, container, false);
        ButterKnife.bind(this, view);

        retrieveLink.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {

        // Ignores clicks once the fragment is detached, when getActivity() would give no host to
        // start from.
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), RetrieveAnonymousTicketsActivity.class);
            intent.putExtra("UUID", uuId);

            // Started from the fragment, so the result is routed back through it with request code
            // 9016.
            startActivityForResult(intent, 9016);

            AnalyticsHelper.spClickEvent(uuId, "user_profile", "click_load_ticket", "", "",
                    Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("my_bookings_placeholder")), getUserContext()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }
}
