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
import com.ellaro.rosie.start.AppOnBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/** Sign-in and token refresh through the app's OAuth client, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final AppOnBackend clients = new AppOnBackend();
    private final OAuthService oAuth = clients.oAuthService();

    @Test
    public void signInKeepsTheTokenAndARefreshReplacesIt() {
        AccessTokenDto token = clients.signIn(AppOnBackend.EMAIL, AppOnBackend.PASSWORD);

        assertEquals(token.getAccess_token(), clients.graph.authTokenProvider().getLastAuthToken());
        assertEquals(1, AccountManager.get(clients.app).getAccountsByType(DataConstants.INSTANCE.getACCOUNT_TYPE()).length);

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
