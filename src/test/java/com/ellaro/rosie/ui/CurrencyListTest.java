package com.ellaro.rosie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ellaro.rosie.R;
import com.ellaro.rosie.currency.CurrencyActivity;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.navigation.NavigatorCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The currency list as the profile's currency row opens it: every currency with its symbol, the stored
 * one checked; a tap on another row stores it and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyListTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsEveryCurrencyWithTheStoredOneCheckedAndStoresATappedOne() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_currency_key", "GBP").commit();
        Intent intent = NavigatorCoordinator.INSTANCE.getNavigationIntent(app, Navigator.Screen.CURRENCY_SCREEN, null);

        try (ActivityController<CurrencyActivity> controller =
                     Robolectric.buildActivity(CurrencyActivity.class, intent).setup()) {
            CurrencyActivity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.recycled_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);

            Currency[] all = Currency.values();
            assertEquals(all.length, list.getChildCount());
            for (int i = 0; i < all.length; i++) {
                View row = list.getChildAt(i);
                RadioButton button = row.findViewById(R.id.rb_currency);
                assertEquals(all[i].toString(), button.getText().toString());
                assertEquals(all[i].getSymbol(), ((TextView) row.findViewById(R.id.currency_text_view)).getText().toString());
                assertEquals(all[i] == Currency.GBP, button.isChecked());
            }

            tap(list, list.getChildAt(Currency.USD.ordinal()));

            assertEquals("USD", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_currency_key", null));
            assertTrue(activity.isFinishing());
        }
    }

    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
