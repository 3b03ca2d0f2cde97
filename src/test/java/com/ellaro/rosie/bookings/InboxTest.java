package com.ellaro.rosie.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.profile.ProfileFragment;
import com.ellaro.rosie.profile.ProfileViewModel;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.start.AppOnBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The notification inbox (where the marketing messages are kept) as the profile tab's inbox row
 * opens it: the shell's app-inbox route, without a toolbar; back closes it with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    private final AppOnBackend backend = new AppOnBackend();

    @Test
    public void theProfilesInboxOpensTheShellInboxAndBackClosesIt() {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        ProfileFragment profile = AppOnBackend.fragments(top.get(), ProfileFragment.class).get(0);
        new ViewModelProvider(profile).get(ProfileViewModel.class).onInboxClicked(top.get());

        ShellActivity inbox = backend.openStarted(top.get(), ShellActivity.class).get();
        String shown = AppOnBackend.reactScreen(inbox);
        assertTrue(shown, shown.contains("\"route\":\"app-inbox\""));
        assertNull(inbox.findViewById(com.ellaro.rosie.react.R.id.toolbar));

        inbox.onBackPressed();
        AppOnBackend.idle();
        assertTrue(inbox.isFinishing());
        assertEquals(1, shadowOf(inbox).getResultCode());
    }
}
