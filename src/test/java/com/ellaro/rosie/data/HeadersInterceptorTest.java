package com.ellaro.rosie.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ellaro.rosie.data.util.DataConstants;
import com.ellaro.rosie.profile.account.OmioAccountAuthenticator;
import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;
import com.ellaro.rosie.wsclient.ws.BookingWebService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.start.AppOnBackend;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import retrofit2.HttpException;

/** A request refused with 401 gets a new token through the account's authenticator and is sent again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadersInterceptorTest.AuthenticatingAccountManager.class)
public class HeadersInterceptorTest {

    /** Hands a missing token to the app's authenticator and keeps what it returns, as the account service does. */
    @Implements(AccountManager.class)
    public static class AuthenticatingAccountManager extends ShadowAccountManager {
        static AbstractAccountAuthenticator authenticator;

        @Implementation
        @Override
        protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
            String cached = peekAuthToken(account, authTokenType);
            if (cached != null || authenticator == null) {
                return cached;
            }
            try {
                String token = authenticator.getAuthToken(null, account, authTokenType, null)
                        .getString(AccountManager.KEY_AUTHTOKEN);
                if (token != null) {
                    setAuthToken(account, authTokenType, token);
                }
                return token;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final AppOnBackend clients = new AppOnBackend();
    private final OAuthTokenProvider tokens = clients.graph.authTokenProvider();
    private BookingWebService payments;

    @Before
    public void start() {
        AuthenticatingAccountManager.authenticator =
                new OmioAccountAuthenticator(clients.app, clients.oAuthService(), tokens);
        // The authenticator refreshes only while the app is in the foreground.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        clients.signIn(AppOnBackend.EMAIL, AppOnBackend.PASSWORD);
        payments = clients.retrofit.createRestAdapterBuilderFromBaseURL(clients.graph.envURLsService().getEnv().getBookingURL(),
                false, false, false, false, false, true, false).build().create(BookingWebService.class);
    }

    @After
    public void stop() {
        AuthenticatingAccountManager.authenticator = null;
    }

    @Test
    public void aRefusedTokenIsRenewedAndTheRequestSentAgain() {
        tokens.setLastAuthToken("token-the-server-forgot");

        List<PaymentMethodDto> methods = payments.getPaymentMethods().blockingFirst();

        assertEquals(1, methods.size());
        assertNotEquals("token-the-server-forgot", tokens.getLastAuthToken());
    }

    @Test
    public void aRefusedRefreshSignsTheUserOut() {
        AccountManager accounts = AccountManager.get(clients.app);
        Account account = accounts.getAccountsByType(DataConstants.INSTANCE.getACCOUNT_TYPE())[0];
        accounts.setPassword(account, "refresh-token-the-server-forgot");
        tokens.setLastAuthToken("token-the-server-forgot");

        try {
            payments.getPaymentMethods().blockingFirst();
            fail("the request went through without a valid token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        assertEquals(0, accounts.getAccountsByType(DataConstants.INSTANCE.getACCOUNT_TYPE()).length);
    }
}
