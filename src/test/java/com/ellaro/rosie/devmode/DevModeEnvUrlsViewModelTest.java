package com.ellaro.rosie.devmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.preference.PreferenceManager;

import com.ellaro.rosie.adapter.recyclerview.CheckableItem;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.EnvironmentType;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Developer options → environment and custom URLs: a confirmed custom URL is stored and is the one the app uses. */
@RunWith(RobolectricTestRunner.class)
public class DevModeEnvUrlsViewModelTest {

    private SharedPreferencesService preferences;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        preferences = new SharedPreferencesService(PreferenceManager.getDefaultSharedPreferences(app));
    }

    private DevModeEnvUrlsViewModel screen() {
        ConfigService config = (ConfigService) Proxy.newProxyInstance(ConfigService.class.getClassLoader(),
                new Class<?>[]{ConfigService.class}, (proxy, method, args) -> null);
        return new DevModeEnvUrlsViewModel(config, new EnvironmentURLsService(preferences));
    }

    @Test
    public void confirmedCustomUrlsAreStoredAndUsedAfterARestart() {
        String buildBaseUrl = new EnvironmentURLsService(preferences).getEnvironmentConfig(EnvironmentType.CUSTOM).getBaseURL();
        DevModeEnvUrlsViewModel screen = screen();
        screen.setSelectedType(new CheckableItem(EnvironmentType.CUSTOM.name(), true));
        screen.updateUserProfileURL("http://127.0.0.1:8080/iam/");
        screen.updateFlagrURL("http://127.0.0.1:8080/abproxy-flagr/public/v1/");
        screen.confirmEnvChanges();

        // A new service, as after the restart the screen triggers, reads what was confirmed.
        EnvironmentURLsService afterRestart = new EnvironmentURLsService(preferences);
        assertEquals(EnvironmentType.CUSTOM, afterRestart.getSelectedType());
        assertEquals("http://127.0.0.1:8080/iam/", afterRestart.getEnv().getUserProfileURL());
        assertEquals("http://127.0.0.1:8080/abproxy-flagr/public/v1/", afterRestart.getEnv().getFlagrURL());
        // URLs the developer did not touch keep the build's values.
        assertEquals(buildBaseUrl, afterRestart.getEnv().getBaseURL());
    }

    @Test
    public void switchingTheEnvironmentDropsUnconfirmedEdits() {
        DevModeEnvUrlsViewModel screen = screen();
        screen.setSelectedType(new CheckableItem(EnvironmentType.CUSTOM.name(), true));
        screen.updateBaseUrl("http://127.0.0.1:9/");
        screen.setSelectedType(new CheckableItem(EnvironmentType.QA.name(), true));
        screen.confirmEnvChanges();

        EnvironmentURLsService afterRestart = new EnvironmentURLsService(preferences);
        assertEquals(EnvironmentType.QA, afterRestart.getSelectedType());
        assertNotEquals("http://127.0.0.1:9/", afterRestart.getEnv().getBaseURL());
    }

    @Test
    public void customCannotBeChosenWithoutItsUrls() {
        EnvironmentURLsService service = new EnvironmentURLsService(preferences);
        assertThrows(IllegalArgumentException.class, () -> service.setEnvironment(EnvironmentType.CUSTOM));
    }
}
