/*
 * Settings screen that builds a list of section headers, two notification toggles, account entries
 * and a version line, and shows it in a RecyclerView. The fragment is the click listener for the
 * rows. Toggles are saved locally first. The trip-update toggle is then sent to the server with
 * the Firebase instance token, and the marketing toggle to Braze. Account rows open a web page or
 * start a sign-out confirmation that clears cached tickets and the stored user profile. The uuId
 * from the arguments or saved state tags every analytics model.
 */
package com.ellaro.rosie.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braze.Braze;
import com.braze.enums.NotificationSubscriptionType;
import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.model.GESettingsAccount;
import com.ellaro.rosie.model.GESettingsBase;
import com.ellaro.rosie.model.GESettingsHeader;
import com.ellaro.rosie.model.GESettingsNotification;
import com.ellaro.rosie.model.GESettingsVersion;
import com.ellaro.rosie.model.NotificationInstanceDto;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.model.NotificationsModel;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;
import com.ellaro.rosie.tracking.model.UserProfileModel;
import com.ellaro.rosie.settings.SettingsAdapter;
import com.ellaro.rosie.ui.view.ErrorDialog;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.util.filter.AppUtil;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class EllaRoSettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Must be the same list given to the adapter, because onClick looks items up by adapter
     * position.
     */
    List<GESettingsBase> arraySettings;
    @Inject
    SettingsService settingsService;
    @Inject
    Session mSession;
    @Inject
    Locale locale;
    @Inject
    NotificationService notificationService;
    @Inject
    ConfigService mConfigService;

    @Inject
    TicketsRepository ticketsRepository;

    @Inject
    FirebaseHelper firebaseHelper;

    @Inject
    CompanionService companionService;

    @BindView(R.id.settings_RecyclerView)
    RecyclerView recyclerView;

    private String uuId;
    /**
     * Never assigned here, so it stays false. When true, onResume shows the action bar and
     * getSettingsArray returns an empty list.
     */
    private boolean isMainActivity;

    /**
     * The uuId goes into the arguments under "UUID", the key onCreate and onSaveInstanceState use.
     * Creating the fragment any other way leaves getArguments() null, and onCreate would throw.
     */
    public static EllaRoSettingsFragment newInstance(String uuId) {
        EllaRoSettingsFragment fragment = new EllaRoSettingsFragment();
        Bundle args = new Bundle();
        args.putString("UUID", uuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Injection runs before super.onCreate. A saved uuId takes priority over the arguments, so the
     * value survives re-creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            uuId = savedInstanceState.getString("UUID");
        } else {
            uuId = getArguments().getString("UUID");
        }
    }

    /**
     * The list and adapter are rebuilt on every resume, so a sign-in, sign-out or preference
     * change made elsewhere shows when the screen returns. The screen-created event is sent on
     * each resume, not once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isMainActivity) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
        mEventsAware.settingsScreenCreated(
                new ScreenCreatedModel(uuId, locale, getUserContext()));
        arraySettings = getSettingsArray();
        recyclerView.setAdapter(new SettingsAdapter(arraySettings, this, locale));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    /**
     * Rows come in a fixed order. For a signed-in user, positions 0 to 7 are: notifications
     * header, trip updates, marketing, account header, sign out, terms, privacy, version. A
     * signed-out user has no sign-out row, so only positions 0 to 6 exist.
     */
    public ArrayList<GESettingsBase> getSettingsArray() {
        ArrayList<GESettingsBase> arraySettings = new ArrayList<>();
        if (!isMainActivity) {
            arraySettings.add(new GESettingsHeader(getResources().getString(R.string.notifications)));
            arraySettings.addAll(getDefaultNotification());
            arraySettings.add(new GESettingsHeader(getString(R.string.section_label_account)));
            arraySettings.addAll(getAccountOptions());
            arraySettings.add(new GESettingsVersion(getAppVersion()));
        }
        return arraySettings;
    }

    /**
     * The version is passed into the formatted string resource. The "-#18" suffix is added only
     * when dev mode is on, and the device's ANDROID_ID follows after a space.
     */
    private String getAppVersion() {
        return getString(R.string.version, "5.7.0") +
                (AppUtil.isDevModeOn(firebaseHelper) ? "-#18" : "") +
                " " + Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The sign-out entry is added only for a stored user and always comes before the terms and
     * privacy entries.
     */
    private ArrayList<GESettingsAccount> getAccountOptions() {
        ArrayList<GESettingsAccount> accountList = new ArrayList<>();
        if (isLoggedIn()) {
            accountList.add(GESettingsAccount.signOut(getResources()));
        }
        accountList.add(GESettingsAccount.termsOfService(getResources()));
        accountList.add(GESettingsAccount.privacyPolicy(getResources()));
        return accountList;
    }


    private boolean isLoggedIn() {
        return sharedPreferencesService.isUserExist();
    }

    /**
     * Does nothing when no user profile is stored. The userId is read once, so the approve and
     * cancel callbacks both report the same id.
     */
    public void logout() {
        String confirmation = getString(R.string.sign_out_dialog_message_confirm);
        String signOut = getResources().getString(R.string.sign_out_dialog_action_sign_out);
        String cancel = getResources().getString(android.R.string.cancel);
        if (sharedPreferencesService.getUserProfile() != null) {
            String userId = sharedPreferencesService.getUserProfile().getUserId();
            mEventsAware.userLogoutButtonClicked(
                    new UserProfileModel(uuId, locale, null, AnalyticsUtil.toTrackerContext(getUserContext()), null, null, null,
                            userId,
                            0));
            ErrorDialog dialog =
                    new ErrorDialog(getActivity(), confirmation, signOut, cancel,
                            -1614499);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setYesClickListener((DialogInterface dialogInterface, int i) -> {
                mEventsAware.userLogoutButtonApproved(
                        new UserProfileModel(uuId, locale, null, AnalyticsUtil.toTrackerContext(getUserContext()), null, null, null,
                                userId,
                                0));
                // The cached tickets have their live journeys unsubscribed and are then removed.
                // Errors go to an empty handler and are dropped. The profile is deleted once
                // subscribe returns, so whether the ticket cleanup has finished by then depends on
                // how the Single is scheduled.
                ticketsRepository
                        .getCachedUserTickets()
                        .doOnSuccess(tickets -> {
                            companionService.unSubscribeLiveJourneyForUsersTickets(tickets);
                            ticketsRepository.removeUserTickets();
                        })
                        .subscribe(tickets -> {
                        }, throwable -> {
                        });
                sharedPreferencesService.deleteUserProfile();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Result code 200 tells the calling activity that a sign-out happened. The check
                // skips the call when the fragment is no longer attached.
                if (isAdded()) {
                    getActivity().setResult(200);
                    getActivity().finish();
                }
            });
            dialog.setNoClickListener((DialogInterface dialogInterface, int i) -> {
                if (isAdded()) {
                    mEventsAware.userLogoutButtonCancel(
                            new UserProfileModel(uuId, locale, null, AnalyticsUtil.toTrackerContext(getUserContext()), null, null,
                                    null, userId,
                                    0));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            // Any Throwable from show() is ignored, so the dialog may simply not appear.
            if (isAdded()) {
                try {
                    dialog.show();
                } catch (Throwable ignored) {

                }
            }
        }

    }

    /**
     * The trip-update value comes from the stored notification preference when there is one.
     * Otherwise it comes from the "local_notifications" boolean, which defaults to true. The
     * marketing value comes only from "marketing_notifications", also true by default.
     */
    public ArrayList<GESettingsNotification> getDefaultNotification() {
        ArrayList<GESettingsNotification> arrayNotification = new ArrayList<>();

        GESettingsNotification local = new GESettingsNotification(getResources()
                .getString(R.string.get_trip_updates),
                getResources().getString(R.string.not_supported_by_all_routes),
                "local_notifications",
                sharedPreferencesService.getNotificationPreference() != null
                        ? sharedPreferencesService.getNotificationPreference()
                        .getNotificationsEnabled()
                        : settingsService.getBooleanPreference(
                                "local_notifications", true));

        GESettingsNotification marketing = new GESettingsNotification(getResources()
                .getString(R.string.get_discounts_and_promotions_info),
                "",
                "marketing_notifications",
                settingsService.getBooleanPreference(
                        "marketing_notifications", true));
        arrayNotification.add(local);
        arrayNotification.add(marketing);
        return arrayNotification;
    }

    /**
     * Header and version rows match no case and are ignored. The position indexes arraySettings
     * directly.
     */
    @Override
    public void onClick(View view) {
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        GESettingsBase item = arraySettings.get(itemPosition);
        switch (item.getSettingType()) {
            case NOTIFICATION:
                if (isAdded()) {
                    boolean newValue;
                    // The toggle is flipped and saved locally before the server call; if that call
                    // fails, the saved value is restored and the list is rebuilt from preferences.
                    newValue = !((GESettingsNotification) item).isToggle();
                    String preferenceName = ((GESettingsNotification) item).getKey();
                    ((GESettingsNotification) item).setToggle(newValue);

                    settingsService.setBooleanPreference(preferenceName, newValue);
                    if ("local_notifications".equals(preferenceName)) {
                        // Only a success listener is attached to the token request. If getting the
                        // token fails, no server call is made and the new local value stays.
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnSuccessListener(instanceIdResult ->
                                        notificationService.updateNotificationSettings(instanceIdResult.getToken(), newValue)
                                                .subscribe(new SingleObserver<NotificationInstanceDto>() {

                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                    }

                                                    @Override
                                                    public void onSuccess(
                                                            NotificationInstanceDto notificationInstanceDto) {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        settingsService.setBooleanPreference(preferenceName, !newValue);
                                                        // getActivity() and the views are only reached while
                                                        // the fragment is attached. The stored value has
                                                        // already been restored even when the screen is
                                                        // gone.
                                                        if (isAdded()) {
                                                            arraySettings = getSettingsArray();
                                                            recyclerView.setAdapter(
                                                                    new SettingsAdapter(arraySettings,
                                                                            EllaRoSettingsFragment.this,
                                                                            locale));
                                                            recyclerView.setLayoutManager(
                                                                    new LinearLayoutManager(getActivity()));
                                                            recyclerView.getAdapter().notifyDataSetChanged();
                                                        }
                                                    }
                                                })
                                );
                    }

                    // The Braze subscription follows the new value directly, and nothing reverts
                    // it afterwards.
                    if (preferenceName.equals("marketing_notifications")) {
                        Braze.getInstance(getContext()).getCurrentUser().setPushNotificationSubscriptionType(newValue ?
                                NotificationSubscriptionType.SUBSCRIBED : NotificationSubscriptionType.UNSUBSCRIBED);
                    }

                    // Logged with the new value whatever the server call later returns.
                    mEventsAware.notificationMenuClicked(
                            new NotificationsModel(uuId, locale, ((GESettingsNotification) item).getKey(),
                                    newValue));

                }
                break;
            case ACCOUNT:
                GESettingsAccount account = (GESettingsAccount) item;
                // An id of 0 runs the sign-out flow. Any other id opens a web view with the row's
                // text as the title and its URL string resource as the page.
                if (account.getId() != 0) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("PARAM_TITLE", ((GESettingsAccount) item).getText());
                    intent.putExtra("PARAM_URL", getString(((GESettingsAccount) item).getUrlResId()));
                    startActivity(intent);
                } else {
                    logout();
                }
                break;
        }
    }

    /**
     * Saved so that onCreate can restore the uuId after the fragment is re-created, without
     * relying on the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }
}
