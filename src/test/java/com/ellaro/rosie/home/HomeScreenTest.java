package com.ellaro.rosie.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app opens on its home tab; with the config's React home flag on (this version's answer) the shell's home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final AppOnBackend theApp = new AppOnBackend();

    @Test
    public void theAppOpensOnTheReactHome() {
        TopLevelActivity top = theApp.launch().get();

        String shown = AppOnBackend.reactScreen(top);
        assertNotNull("no React screen shown", shown);
        assertTrue(shown, shown.startsWith("shell\n"));
        assertTrue(shown, shown.contains("home-screen"));
    }
}
