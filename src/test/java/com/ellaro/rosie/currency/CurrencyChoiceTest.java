package com.ellaro.rosie.currency;

import static com.ellaro.rosie.start.AppOnBackend.findText;
import static com.ellaro.rosie.start.AppOnBackend.layout;
import static com.ellaro.rosie.start.AppOnBackend.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.preference.PreferenceManager;

import com.ellaro.rosie.R;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.start.AppOnBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Profile → currency: the chosen currency is kept and the profile menu shows it. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyChoiceTest {

    private final AppOnBackend backend = new AppOnBackend();

    @Test
    public void chosenCurrencyIsKeptAndShownInTheMenu() {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        tapText(top.get(), backend.app.getString(R.string.hamburger_menu_currency));
        ShadowActivity.IntentForResult started = shadowOf(top.get()).getNextStartedActivityForResult();
        assertEquals(CurrencyActivity.class.getName(), started.intent.getComponent().getClassName());
        top.pause().stop();
        CurrencyActivity currency = backend.open(CurrencyActivity.class, started.intent).get();

        tapText(currency, Currency.CHF.getSymbol());

        assertTrue(currency.isFinishing());
        assertEquals("CHF", PreferenceManager.getDefaultSharedPreferences(backend.app).getString("pref_currency_key", null));
        // Back on the profile tab, the menu shows the new currency.
        shadowOf(top.get()).receiveResult(started.intent, shadowOf(currency).getResultCode(), null);
        top.restart().resume();
        AppOnBackend.idle();
        assertNotNull(findText(layout(top.get()), "CHF"));
    }
}
