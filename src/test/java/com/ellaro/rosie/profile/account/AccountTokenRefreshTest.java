package com.ellaro.rosie.profile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.startup.InitializationProvider;

import com.ellaro.rosie.data.auth.AccessTokenDto;
import com.ellaro.rosie.model.UserProfileDto;
import com.ellaro.rosie.profile.ProfileConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Signed-in account: the tokens the sign-in got are kept in the account store, and the account
 * authenticator refreshes them against the backend; a refused refresh token signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTokenRefreshTest {

    private static final String TYPE = ProfileConstants.INSTANCE.getAUTHTOKEN_TYPE();

    private Application app;
    private BackendAccounts accounts;
    private AccountManager accountManager;
    private OmioAccountAuthenticator authenticator;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        accounts = new BackendAccounts(app);
        accountManager = AccountManager.get(app);
        authenticator = new OmioAccountAuthenticator(app, accounts.oAuthService, accounts.tokenProvider);
        // The app's start-up provider (as the system creates it), then an activity in front: the
        // authenticator refreshes only while the app is in the foreground.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        accounts.stop();
    }

    @Test
    public void signInTokensAreKeptAndRefreshed() {
        AccessTokenDto signIn = accounts.oAuthService.getAccessToken("anna@example.com", "rail-2-go!").blockingGet();
        Account account = accounts.tokenProvider.addOrFindAccount("anna@example.com", signIn);
        assertEquals(signIn.getRefresh_token(), accountManager.getPassword(account));
        assertEquals(signIn.getAccess_token(), accountManager.peekAuthToken(account, TYPE));

        Bundle refreshed = authenticator.getAuthToken(null, account, TYPE, null);

        String newToken = refreshed.getString(AccountManager.KEY_AUTHTOKEN);
        assertNotNull(newToken);
        assertNotEquals(signIn.getAccess_token(), newToken);
        // The refresh token is used up and replaced by the new one.
        assertNotEquals(signIn.getRefresh_token(), accountManager.getPassword(account));
        assertNotNull(accountManager.getUserData(account, "TOKEN_EXPIRY_DATE"));
        // The new token is accepted: the profile comes back for it.
        accounts.tokenProvider.setLastAuthToken(newToken);
        UserProfileDto user = accounts.userProfileService.getUser().blockingGet();
        assertEquals("u-100", user.getUserId());
    }

    @Test
    public void refusedRefreshTokenSignsTheUserOut() {
        AccessTokenDto signIn = accounts.oAuthService.getAccessToken("ben@example.com", "ben-travels").blockingGet();
        Account account = accounts.tokenProvider.addOrFindAccount("ben@example.com", signIn);
        accountManager.setPassword(account, "no-longer-valid");

        Bundle refreshed = authenticator.getAuthToken(null, account, TYPE, null);

        assertNull(refreshed.getString(AccountManager.KEY_AUTHTOKEN));
        assertEquals(0, accountManager.getAccountsByType(TYPE).length);
    }
}
