package com.ellaro.rosie.profile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;

import androidx.startup.InitializationProvider;

import com.ellaro.rosie.data.auth.AccessTokenDto;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.model.UserProfileDto;
import com.ellaro.rosie.profile.ProfileConstants;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.start.AppOnBackend;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/**
 * Signed-in account: the tokens the sign-in got are kept in the account store, and the account
 * authenticator refreshes them against the backend; a refused refresh token signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTokenRefreshTest {

    private static final String TYPE = ProfileConstants.INSTANCE.getAUTHTOKEN_TYPE();

    private final AppOnBackend accounts = new AppOnBackend();
    private final OAuthTokenProvider tokens = accounts.graph.authTokenProvider();
    private final AccountManager accountManager = AccountManager.get(accounts.app);
    private final OmioAccountAuthenticator authenticator =
            new OmioAccountAuthenticator(accounts.app, accounts.oAuthService(), tokens);

    @Before
    public void setUp() {
        // The app's start-up provider (as the system creates it), then an activity in front: the
        // authenticator refreshes only while the app is in the foreground.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void signInTokensAreKeptAndRefreshed() {
        AccessTokenDto signIn = accounts.oAuthService().getAccessToken("anna@example.com", "rail-2-go!").blockingGet();
        Account account = tokens.addOrFindAccount("anna@example.com", signIn);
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
        tokens.setLastAuthToken(newToken);
        UserProfileDto user = new UserProfileModule().provideUserProfileWebService$rosie(accounts.retrofit,
                accounts.graph.envURLsService()).getUser().blockingGet();
        assertEquals("u-100", user.getUserId());
    }

    @Test
    public void refusedRefreshTokenSignsTheUserOut() {
        AccessTokenDto signIn = accounts.oAuthService().getAccessToken("ben@example.com", "ben-travels").blockingGet();
        Account account = tokens.addOrFindAccount("ben@example.com", signIn);
        accountManager.setPassword(account, "no-longer-valid");

        Bundle refreshed = authenticator.getAuthToken(null, account, TYPE, null);

        assertNull(refreshed.getString(AccountManager.KEY_AUTHTOKEN));
        assertEquals(0, accountManager.getAccountsByType(TYPE).length);
    }

    @Test
    public void anAsyncRefreshWithNoTokenInMemoryIsStartedOnce() throws Exception {
        AccessTokenDto signIn = accounts.oAuthService().getAccessToken("anna@example.com", "rail-2-go!").blockingGet();
        tokens.addOrFindAccount("anna@example.com", signIn);
        tokens.setLastAuthToken(null);
        // Every IO thread is kept busy, so the refresh launched on the IO dispatcher cannot run
        // before the call returns.
        int ioThreads = Math.max(64, Runtime.getRuntime().availableProcessors());
        CountDownLatch busy = new CountDownLatch(ioThreads);
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < ioThreads; i++) {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                busy.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        Thread caller = Thread.currentThread();
        AtomicInteger refreshes = new AtomicInteger();
        Timber.Tree counter = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (Thread.currentThread() == caller && message.equals("calling accountManager.blockingGetAuthToken")
                        && refreshes.incrementAndGet() > 1) {
                    throw new AssertionError("a second token refresh was started");
                }
            }
        };
        Timber.plant(counter);
        try {
            assertTrue(busy.await(10, TimeUnit.SECONDS));
            assertNull(tokens.getLastAuthToken());
            assertEquals(1, refreshes.get());
        } finally {
            Timber.uproot(counter);
            release.countDown();
        }
    }
}
