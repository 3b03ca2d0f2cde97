package com.ellaro.rosie.profile.account;

import static com.ellaro.rosie.start.AppOnBackend.EMAIL;
import static com.ellaro.rosie.start.AppOnBackend.PASSWORD;
import static com.ellaro.rosie.start.AppOnBackend.findText;
import static com.ellaro.rosie.start.AppOnBackend.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.profile.ProfileConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Profile tab → the auth screen: e-mail sign-in and sign-up against the backend keep the tokens in the account
 * store and show the user; refused ones store nothing; Google and Facebook open their own sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {

    private static final String TYPE = ProfileConstants.INSTANCE.getAUTHTOKEN_TYPE();

    private final AppOnBackend backend = new AppOnBackend();

    private Account[] accounts() {
        return AccountManager.get(backend.app).getAccountsByType(TYPE);
    }

    @Test
    public void signInKeepsTheTokensAndShowsTheUser() throws Exception {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();

        String answer = backend.signInFromProfile(top, EMAIL, PASSWORD);

        assertTrue(answer, answer.contains("u-100"));
        assertEquals(1, accounts().length);
        assertEquals(EMAIL, accounts()[0].name);
        assertNotNull(AccountManager.get(backend.app).peekAuthToken(accounts()[0], TYPE));
        assertNotNull(AccountManager.get(backend.app).getPassword(accounts()[0]));
        // Back on the profile tab: the signed-in rows, no sign-in button.
        View screen = layout(top.get());
        assertNotNull(findText(screen, backend.app.getString(R.string.hamburger_menu_passenger_details)));
        assertEquals(View.GONE, top.get().findViewById(R.id.btn_sign_in).getVisibility());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsStored() throws Exception {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();

        String answer = backend.signInFromProfile(top, EMAIL, "not-her-password");

        assertTrue(answer, answer.startsWith("reject: "));
        assertEquals(0, accounts().length);
        assertEquals(View.VISIBLE, top.get().findViewById(R.id.btn_sign_in).getVisibility());
        assertNull(findText(layout(top.get()), backend.app.getString(R.string.hamburger_menu_payment_methods)));
    }

    @Test
    public void createdAccountIsSignedIn() throws Exception {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        ShadowActivity.IntentForResult auth = backend.openAuthScreen(top);

        String answer = backend.js("GEReactAuth", "signUpWithPasswordLess", "[\"lea@example.com\",\"Lea\",\"Kurz\"]");
        backend.closeAuthScreen(top, auth);

        assertTrue(answer, answer.contains("lea@example.com"));
        assertEquals("lea@example.com", accounts()[0].name);
        assertEquals(View.GONE, top.get().findViewById(R.id.btn_sign_in).getVisibility());
    }

    @Test
    public void malformedEmailCreatesNoAccount() throws Exception {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        backend.openAuthScreen(top);

        String answer = backend.js("GEReactAuth", "signUpWithPasswordLess", "[\"lea-at-example\",\"Lea\",\"Kurz\"]");

        assertTrue(answer, answer.startsWith("reject: "));
        assertEquals(0, accounts().length);
    }

    @Test
    public void googleAndFacebookOpenTheirSignIn() throws Exception {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        backend.openAuthScreen(top);

        backend.jsStart("GEReactAuth", "signInWithGoogle", "[]");
        Intent google = shadowOf(backend.authScreen()).getNextStartedActivity();
        assertNotNull("Google sign-in was not started", google);
        assertTrue(google.toString(), google.getComponent().getClassName().startsWith("com.google.android.gms.auth"));

        backend.jsStart("GEReactAuth", "signInWithFacebook", "[]");
        Intent facebook = shadowOf(backend.authScreen()).getNextStartedActivity();
        assertNotNull("Facebook sign-in was not started", facebook);
        assertTrue(facebook.toString(), facebook.getComponent().getClassName().startsWith("com.facebook"));
    }

    @Test
    public void passwordToggleShowsTheTypedPasswordAndHidesItAgain() {
        SignInActivity signIn = backend.open(SignInActivity.class,
                SignInActivity.Companion.createIntent(EMAIL, backend.app, true)).get();
        TextView password = signIn.findViewById(R.id.password_edit_text);
        CheckBox toggle = signIn.findViewById(R.id.passwordToggle);
        password.setText("fresh-rails-77");

        toggle.performClick();
        assertTrue(toggle.isChecked());
        assertNull(password.getTransformationMethod());

        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
