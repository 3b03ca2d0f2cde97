package com.ellaro.rosie.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;

import com.ellaro.rosie.ui.extensions.SafeClickExtensionsKt;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import kotlin.Unit;

/**
 * A second tap within a second of the last handled one is dropped; a tap after that goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeClickRuleTest {

    @Test
    public void tapsWithinASecondCountOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger handled = new AtomicInteger();
        SafeClickExtensionsKt.setSafeOnClickListener(view, v -> {
            handled.incrementAndGet();
            return Unit.INSTANCE;
        });

        view.performClick();
        view.performClick();
        assertEquals(1, handled.get());

        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        view.performClick();
        assertEquals(1, handled.get());

        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, handled.get());
    }
}
