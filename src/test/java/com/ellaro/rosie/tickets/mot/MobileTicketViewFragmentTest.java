package com.ellaro.rosie.tickets.mot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import backend.BackendServer;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The provider mobile ticket (MOT) screen: the fragment MobileTicketViewerActivity puts in its
 * container shows the ticket image from the URL it is given, loaded from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileTicketViewFragmentTest {

    /** Hosts the fragment and injects it the way its generated subcomponent does. */
    public static class Host extends AppCompatActivity implements HasAndroidInjector {
        static final int CONTAINER = 0x7f0f0001;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector((MobileTicketViewFragment) instance,
                        DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap()));
                BaseFragment_MembersInjector.injectInjectableEmptyClass((MobileTicketViewFragment) instance,
                        new BaseFragment.InjectableEmptyClass());
            };
        }
    }

    private BackendServer backend;
    private ActivityController<Host> controller;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        controller = Robolectric.buildActivity(Host.class).setup();
    }

    @After
    public void stopBackend() {
        controller.destroy();
        backend.stop();
    }

    @Test
    public void showsTheMobileTicketImageFromItsUrl() throws Exception {
        MobileTicketViewFragment fragment = show(backend.baseUrl() + "img/mot-NB8841.png");

        assertNotNull(fragment.imgMot);
        for (int i = 0; i < 100 && fragment.imgMot.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the ticket image is shown", fragment.imgMot.getDrawable());
    }

    @Test
    public void aTicketUrlThatAnswersNoImageLeavesTheViewEmpty() throws Exception {
        MobileTicketViewFragment fragment = show(backend.baseUrl() + "img/not an image");

        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(fragment.imgMot.getDrawable());
    }

    private MobileTicketViewFragment show(String url) {
        MobileTicketViewFragment fragment = MobileTicketViewFragment.Companion.newInstance(url);
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(Host.CONTAINER, fragment)
                .commitNow();
        return fragment;
    }
}
