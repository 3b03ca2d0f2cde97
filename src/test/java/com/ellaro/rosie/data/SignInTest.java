package com.ellaro.rosie.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.accounts.AccountManager;

import com.ellaro.rosie.data.auth.AccessTokenDto;
import com.ellaro.rosie.data.auth.ErrorReason;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.UserProfileExceptionKt;
import com.ellaro.rosie.data.util.DataConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/** Sign-in and token refresh through the app's OAuth client, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendClients clients;
    private OAuthService oAuth;

    @Before
    public void start() throws Exception {
        clients = new BackendClients(RuntimeEnvironment.getApplication());
        oAuth = clients.oAuthService();
    }

    @After
    public void stop() {
        clients.stop();
    }

    @Test
    public void signInKeepsTheTokenAndARefreshReplacesIt() {
        AccessTokenDto token = oAuth.getAccessToken("anna@example.com", "rail-2-go!").blockingGet();
        clients.tokenProvider.addOrFindAccount("anna@example.com", token);

        assertEquals(token.getAccess_token(), clients.tokenProvider.getLastAuthToken());
        assertEquals(1, AccountManager.get(clients.context).getAccountsByType(DataConstants.INSTANCE.getACCOUNT_TYPE()).length);

        AccessTokenDto renewed = oAuth.refreshToken(token.getRefresh_token(), "refresh_token").blockingGet();
        assertNotEquals(token.getAccess_token(), renewed.getAccess_token());
        // A refresh token is used up by the refresh.
        assertEquals(400, httpError(() -> oAuth.refreshToken(token.getRefresh_token(), "refresh_token").blockingGet()).code());
    }

    @Test
    public void aWrongPasswordIsRefusedAsBadCredentials() {
        HttpException refused = httpError(() -> oAuth.getAccessToken("anna@example.com", "wrong").blockingGet());

        assertEquals(400, refused.code());
        assertEquals(ErrorReason.bad_credentials, UserProfileExceptionKt.toUserProfileException(refused).getError_reason());
    }

    private static HttpException httpError(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e;
        }
        fail("the call was not refused");
        return null;
    }
}
