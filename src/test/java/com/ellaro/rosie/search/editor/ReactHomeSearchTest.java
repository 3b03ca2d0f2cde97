package com.ellaro.rosie.search.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ellaro.rosie.R;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.model.PositionDto;
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity;
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity;
import com.ellaro.rosie.tracking.analytics.event.base.Page;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.time.ZoneId;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The React home's search form asks the native side for places and dates: its suggester and calendar modules
 * (GEReactSuggester, GEReactCalendar) send "action.open.suggester" / "action.open.calendar" for a result, which the
 * manifest routes to the suggester and the date picker; what the user picks comes back as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactHomeSearchTest {
    private final AppOnBackend theApp = new AppOnBackend();
    private final TopLevelActivity top = theApp.launch().get();

    /** Sends the intent the home's module builds, for a result, and opens the screen the manifest gives it. */
    private <T extends Activity> T openForResult(Intent intent, Class<T> screen) {
        top.startActivityForResult(intent, 1);
        ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
        assertNotNull(started);
        return theApp.open(screen, started.intent).get();
    }

    /** The suggester intent of GEReactSuggester.showSuggester(direction, departurePositionId). */
    private SuggesterActivity suggester(boolean arrival, String departureId) {
        return openForResult(new Intent("action.open.suggester").putExtra("request_from", true)
                .putExtra("is_round_trip", false).putExtra("departure_position_id", departureId)
                .putExtra("source_page", Page.HOME.getValue()).putExtra("is_destination", arrival),
                SuggesterActivity.class);
    }

    /** The calendar intent of GEReactCalendar.showCalendar(departureDate, preselectedReturnDate, null). */
    private TripDatePickerActivity calendar(LocalDate departure) {
        return openForResult(new Intent("action.open.calendar")
                .putExtra("extra_departure_date", departure.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
                .putExtra("extra_round_trip", false).putExtra("extra_source_page", Page.HOME)
                .putExtra("extra_shouldEnableSelectingRoundTrip", true), TripDatePickerActivity.class);
    }

    @Test
    public void aTypedNameIsPickedFromTheSuggestions() {
        SuggesterActivity suggester = suggester(true, "1001");

        ((EditText) suggester.findViewById(R.id.suggesterEditor)).setText("Ham");
        View list = suggester.findViewById(R.id.suggesterRecycler);
        AppOnBackend.waitUntil(() -> AppOnBackend.texts(list).contains("Hamburg"));
        AppOnBackend.tapText(suggester, Arrays.stream(AppOnBackend.texts(list).split("\n"))
                .filter(text -> text.startsWith("Hamburg")).findFirst().get());

        assertTrue(suggester.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(suggester).getResultCode());
        PositionDto picked = shadowOf(suggester).getResultIntent().getParcelableExtra("position");
        assertTrue(picked.getDisplayName(), picked.getDisplayName().startsWith("Hamburg"));
    }

    @Test
    public void anEmptyFieldShowsNoSuggestionsAndPicksNothing() {
        SuggesterActivity suggester = suggester(false, null);
        EditText field = suggester.findViewById(R.id.suggesterEditor);

        field.setText("Ber");
        AppOnBackend.waitUntil(() -> AppOnBackend.texts(suggester.findViewById(R.id.suggesterRecycler)).contains("Berlin ZOB"));
        field.setText("");
        AppOnBackend.settle(500);

        assertFalse(AppOnBackend.texts(suggester.findViewById(R.id.suggesterRecycler)).contains("Berlin ZOB"));
        suggester.onBackPressed();
        assertNull(shadowOf(suggester).getResultIntent());
    }

    private static String day(LocalDate date) {
        return date.toString();
    }

    /** Taps the day in the date picker's calendar (the current or the next month). */
    private static void tapDay(TripDatePickerActivity picker, LocalDate date) {
        RecyclerView calendar = picker.findViewById(R.id.scrollCalendarView);
        String title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(java.sql.Date.valueOf(date.withDayOfMonth(1)));
        for (int i = 0; i < calendar.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) calendar.getChildAt(i);
            if (!((TextView) month.getChildAt(0)).getText().toString().equals(title)) {
                continue;
            }
            for (int w = 1; w < month.getChildCount(); w++) {
                ViewGroup week = (ViewGroup) month.getChildAt(w);
                for (int d = 0; d < week.getChildCount(); d++) {
                    TextView cell = (TextView) week.getChildAt(d);
                    if (cell.getText().toString().equals(String.valueOf(date.getDayOfMonth()))) {
                        cell.performClick();
                        AppOnBackend.settle(500);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no day " + date + " shown");
    }

    @Test
    public void theDatePickerGivesBackTheDepartureAndTheReturnPicked() {
        LocalDate out = LocalDate.now().plusDays(3);
        LocalDate back = out.plusDays(4);
        TripDatePickerActivity picker = calendar(out);

        tapDay(picker, back);
        picker.findViewById(R.id.btn_confirm).performClick();

        assertTrue(picker.isFinishing());
        Intent dates = shadowOf(picker).getResultIntent();
        assertEquals(day(out), dates.getStringExtra("outbound"));
        assertEquals(day(back), dates.getStringExtra("inbound"));
    }

    @Test
    public void aReturnDayBeforeTheDepartureBecomesTheNewDeparture() {
        LocalDate out = LocalDate.now().plusDays(6);
        LocalDate earlier = LocalDate.now().plusDays(2);
        TripDatePickerActivity picker = calendar(out);

        tapDay(picker, earlier);
        picker.findViewById(R.id.btn_confirm).performClick();

        Intent dates = shadowOf(picker).getResultIntent();
        assertEquals(day(earlier), dates.getStringExtra("outbound"));
        assertNull(dates.getStringExtra("inbound"));
    }
}
