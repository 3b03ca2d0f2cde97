/*
 * Hosts the sign-up flow around one SignUpFragment. onCreate reads a user id, a
 * start-main-activity flag and a deep-link object, then adds the fragment with the id and flag.
 * The fragment reads the deep link back through getSearchDeepLinkObject. Back presses are routed
 * by the top back-stack entry: either the activity finishes, or an event goes on the event bus for
 * the fragment side. The outcome leaves through setResult.
 */
package com.ellaro.rosie.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.WindowManager;

import com.facebook.FacebookSdk;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.event.SignInEvent;
import com.ellaro.rosie.model.internal.SearchDeepLinkObject;
import com.ellaro.rosie.signup.SignUpFragment;

import java.util.Locale;

import javax.inject.Inject;

public class SignUpActivity extends BaseActivity {

    /**
     * Taken from the "uuid" extra, or from saved state when the intent has no extras. It stays
     * null when neither holds it, and is saved again in onSaveInstanceState.
     */
    private String uuId;
    /**
     * Stays false unless the extra or saved value is true. SignUpFragment keeps its own copy and
     * uses it to choose between finishing with a result and opening TopLevelActivity.
     */
    boolean shdStartMainActivity;
    private SearchDeepLinkObject mSearchDeepLinkObject;
    @Inject
    Locale mLocale;

    public static Intent createIntent(Context context, String uuId, boolean startMainActivity, SearchDeepLinkObject searchDeepLinkObject) {
        final Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("uuid", uuId);
        intent.putExtra("startMainActivity", startMainActivity);
        intent.putExtra("mSearchDeepLinkObject", searchDeepLinkObject);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.createAndInject(R.layout.container);
        hideActionBar();
        mSession.setWelcomeScreen(true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Extras take precedence: saved state is read only when the intent carries no extras at
        // all.
        if (getIntent().getExtras() != null) {
            uuId = getIntent().getExtras().getString("uuid");
            if (getIntent().getExtras().containsKey("startMainActivity")) {
                shdStartMainActivity = getIntent().getExtras().getBoolean("startMainActivity", false);
            }
            mSearchDeepLinkObject = getIntent().getExtras().getParcelable("mSearchDeepLinkObject");
        } else if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("startMainActivity")) {
                shdStartMainActivity = savedInstanceState.getBoolean("startMainActivity", false);
            }
            if (savedInstanceState.containsKey("uuid")) {
                uuId = savedInstanceState.getString("uuid");
            }
            mSearchDeepLinkObject = savedInstanceState.getParcelable("mSearchDeepLinkObject");
        }
        // A new SignUpFragment is added only on a fresh start; after recreation the restored one is kept.
        if (savedInstanceState == null) {
            loadFragment(SignUpFragment.newInstance(uuId, shdStartMainActivity));
        }
    }

    public String getUuId() {
        return uuId;
    }

    /**
     * Tags the fragment and names its back-stack entry with its simple class name, which
     * onBackPressed compares against. The add is skipped when the fragment is already attached.
     * The return value is the back-stack identifier from commit().
     */
    public int loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.container, fragment, fragment.getClass().getSimpleName().toString());
        }
        return fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName().toString()).commit();
    }

    public SearchDeepLinkObject getSearchDeepLinkObject() {
        return mSearchDeepLinkObject;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("startMainActivity", shdStartMainActivity);
        outState.putParcelable("mSearchDeepLinkObject", mSearchDeepLinkObject);
        outState.putString("uuid", uuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With only the SignUpFragment entry from onCreate the count is 1, so OnBackPressedSignUp
        // is posted and SignUpFragment.onEvent passes it to its presenter. With two or more
        // entries, a top entry named "SignUpFragment" finishes the activity and any other name
        // posts OnBackPressed.
        if (fragmentManager.getBackStackEntryCount() > 1) {

            String tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if (tag.equals(SignUpFragment.class.getSimpleName().toString())) {
                finish();
            } else {
                this.eventBus.post(new SignInEvent.OnBackPressed());
            }
        } else {
            this.eventBus.post(new SignInEvent.OnBackPressedSignUp());
        }
    }


    public void startMainActivity(final LoginStatus loginStatus) {
        // success sets result 200 and fail sets 400, then the activity finishes without starting
        // anything.
        setResult((loginStatus == LoginStatus.success ? 200 : 400));
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void goBack() {
        // Runs the platform back handling directly, skipping the event routing in the overridden
        // onBackPressed.
        super.onBackPressed();
    }

    public enum LoginStatus {
        success, fail
    }

}
