package com.ellaro.rosie.profile.account;

import static com.ellaro.rosie.start.AppOnBackend.EMAIL;
import static com.ellaro.rosie.start.AppOnBackend.idle;
import static com.ellaro.rosie.start.AppOnBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.view.View;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.profile.ProfileConstants;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in screen → forgot password → the code "e-mailed" by the backend → a new password: the user is signed in
 * with it. A malformed e-mail asks for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    private final AppOnBackend backend = new AppOnBackend();
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream mail = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        // The backend prints the code it would e-mail.
        System.setOut(new PrintStream(mail, true));
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    @Test
    public void resetCodeAndNewPasswordSignIn() {
        SignInActivity signIn = backend.open(SignInActivity.class,
                SignInActivity.Companion.createIntent(EMAIL, backend.app, true)).get();
        signIn.findViewById(R.id.forgotPasswordButton).performClick();
        ResetPasswordActivity reset = backend.openStarted(signIn, ResetPasswordActivity.class).get();
        TextView email = reset.findViewById(R.id.email_edit_text);
        assertEquals(EMAIL, email.getText().toString());

        email.setText("anna-at-example.com");
        reset.findViewById(R.id.resetButton).performClick();
        idle();
        TextView footer = reset.findViewById(R.id.emailFooter);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(backend.app.getString(R.string.sign_in_intro_validation_error_email_invalid), footer.getText().toString());
        assertNull(shadowOf(reset).peekNextStartedActivity());

        email.setText(EMAIL);
        reset.findViewById(R.id.resetButton).performClick();
        waitUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
        ChooseNewPasswordActivity choose = backend.openStarted(reset, ChooseNewPasswordActivity.class).get();
        Matcher code = Pattern.compile("reset code for " + Pattern.quote(EMAIL) + ": (\\d+)").matcher(mail.toString());
        assertTrue(mail.toString(), code.find());

        ((TextView) choose.findViewById(R.id.verify_edit_text)).setText(code.group(1));
        ((TextView) choose.findViewById(R.id.password_edit_text)).setText("fresh-rails-77");
        choose.findViewById(R.id.signinButton).performClick();
        waitUntil(choose::isFinishing);

        assertEquals(200, shadowOf(choose).getResultCode());
        AccountManager accounts = AccountManager.get(backend.app);
        assertEquals(EMAIL, accounts.getAccountsByType(ProfileConstants.INSTANCE.getAUTHTOKEN_TYPE())[0].name);
    }
}
