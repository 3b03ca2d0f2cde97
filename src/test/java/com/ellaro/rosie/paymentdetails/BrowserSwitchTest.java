package com.ellaro.rosie.paymentdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braintreepayments.api.BraintreeBrowserSwitchActivity;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.modules.GEEventEmitter;
import com.ellaro.rosie.react.payments.TrustlyActivity;
import com.ellaro.rosie.react.payments.TrustlyInterceptorHelper;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellLauncher;
import com.ellaro.rosie.react.shell.ShellRoutes;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The payment pages that leave the app: Trustly's page opened from the checkout, and Braintree's return link. */
@RunWith(RobolectricTestRunner.class)
public class BrowserSwitchTest {

    private final AppOnBackend backend = new AppOnBackend();

    @Test
    public void trustlyPageBackReportsACancelToTheCheckout() {
        OmioApplication app = (OmioApplication) backend.app;
        OmioReactHost host = app.getOmioReactHost();
        Intent checkout = new Intent(Intent.ACTION_VIEW, ShellLauncher.INSTANCE.getUri(app, ShellRoutes.CHECKOUT.getValue()))
                .putExtra("route", ShellRoutes.CHECKOUT.getValue()).setPackage(app.getPackageName());
        // The checkout's helper registers for the page's result while its activity is created.
        ActivityController<ShellActivity> controller = Robolectric.buildActivity(ShellActivity.class, checkout).create();
        TrustlyInterceptorHelper trustly = new TrustlyInterceptorHelper(controller.get(), app.loggerService,
                () -> host.getNativeModule(GEEventEmitter.class));
        controller.start().postCreate(null).resume().visible();
        AppOnBackend.idle();
        String page = backend.server.baseUrl() + "trustly/pay";

        trustly.handle(JavaOnlyMap.of("functionName", TrustlyInterceptorHelper.PAYMENT_TRUSTLY_PAY,
                "data", JavaOnlyMap.of("url", page)));
        AppOnBackend.idle();

        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(TrustlyActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(page, started.intent.getStringExtra("EXTRA_URL"));
        TrustlyActivity trustlyPage = backend.open(TrustlyActivity.class, started.intent).get();
        trustlyPage.onBackPressed();
        assertTrue(trustlyPage.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(trustlyPage).getResultCode());
        ShadowLog.clear();
        shadowOf(controller.get()).receiveResult(started.intent, shadowOf(trustlyPage).getResultCode(), null);
        AppOnBackend.idle();
        assertTrue(ShadowLog.getLogsForTag(JsRuntimeStandIn.TAG).stream()
                .anyMatch(log -> log.msg.contains(TrustlyInterceptorHelper.PAYMENT_TRUSTLY_UPDATE_KEY) && log.msg.contains("canceled")));
    }

    @Test
    public void braintreeReturnLinkOpensItsInvisibleActivity() {
        Intent back = new Intent(Intent.ACTION_VIEW,
                Uri.parse(backend.app.getPackageName() + ".braintree://onetouch/v1/success?token=EC-1"))
                .setPackage(backend.app.getPackageName());

        assertEquals(BraintreeBrowserSwitchActivity.class.getName(), backend.resolve(back));
        Activity returned = Robolectric.buildActivity(BraintreeBrowserSwitchActivity.class, back).create().get();
        assertTrue(returned.isFinishing());
    }
}
