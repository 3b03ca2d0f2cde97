package com.ellaro.rosie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.SeatPreferencesRow;
import com.ellaro.rosie.model.internal.JourneyDetailUtil;
import com.ellaro.rosie.srp.viewmodel.SearchServiceUtil;
import com.ellaro.rosie.ui.adapter.SeatPreferencesSelectionV2Adapter;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The seat-preference list shows its items, and a seat preference picked in a category replaces the one
 * picked before in that category.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedListsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void seatPreferencesShowTheirItemsAndAPickReplacesTheOldOneInItsCategory() {
        SeatPreferencesRow window = new SeatPreferencesRow("position", false, true, "Window", "window");
        SeatPreferencesRow aisle = new SeatPreferencesRow("position", false, false, "Aisle", "aisle");
        SeatPreferencesRow forward = new SeatPreferencesRow("direction", false, true, "Forward", "forward");
        List<SeatPreferencesRow> rows = new ArrayList<>(Arrays.asList(
                new SeatPreferencesRow("position", true, false, "Seat position", "position"), window, aisle,
                new SeatPreferencesRow("direction", true, false, "Direction", "direction"), forward));
        List<SeatPreferencesRow> picked = new ArrayList<>();

        RecyclerView list = show(new SeatPreferencesSelectionV2Adapter(rows, picked::add, 2));

        assertEquals(6, list.getChildCount());
        assertEquals(context.getString(R.string.seating_preferences_disclosure_full),
                ((TextView) list.getChildAt(0).findViewById(R.id.warning)).getText().toString());
        assertEquals("Seat position", ((TextView) list.getChildAt(1).findViewById(R.id.headerLabel)).getText().toString());
        RadioButton aisleButton = list.getChildAt(3).findViewById(R.id.checkButton);
        assertEquals("Aisle", aisleButton.getText().toString());
        assertFalse(aisleButton.isChecked());

        list.getChildAt(3).performClick();

        assertSame(aisle, picked.get(0));
        assertTrue(aisle.isSelected());
        assertFalse(window.isSelected());
        assertTrue(forward.isSelected());
    }

    @Test
    public void routeCellsKeepTwoPublicTransportLegsOfOneCompany() {
        TripDetailsDtoV5 trip = new TripDetailsDtoV5();
        trip.segments = Arrays.asList("s1", "s2", "s3");
        Map<String, SegmentDetailsDtoV5> details = new HashMap<>();
        details.put("s1", new SegmentDetailsDtoV5("publictransp", null, null, null, null, null, "13", null, null, null, null));
        details.put("s2", new SegmentDetailsDtoV5("train", null, null, null, null, null, "7", null, null, null, null));
        details.put("s3", new SegmentDetailsDtoV5("publictransp", null, null, null, null, null, "13", null, null, null, null));

        assertEquals(3, SearchServiceUtil.INSTANCE.getSegments(trip, details).size());
        assertEquals(3, JourneyDetailUtil.getSegments(trip, details).size());
    }
}
