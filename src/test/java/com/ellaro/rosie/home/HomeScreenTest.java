package com.ellaro.rosie.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ellaro.rosie.app.TopLevelActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app opens on its home tab; with the config's React home flag on (this version's answer) the shell's home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private TheApp theApp;

    @Before
    public void start() throws Exception {
        theApp = new TheApp();
    }

    @After
    public void stop() {
        theApp.close();
    }

    @Test
    public void theAppOpensOnTheReactHome() {
        TopLevelActivity top = theApp.launch().get();

        String shown = TheApp.reactScreen(top);
        assertNotNull("no React screen shown", shown);
        assertTrue(shown, shown.startsWith("shell\n"));
        assertTrue(shown, shown.contains("home-screen"));
    }
}
