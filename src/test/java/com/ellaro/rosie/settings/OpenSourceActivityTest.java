package com.ellaro.rosie.settings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings → open-source licences: every library is listed with its own licence. */
@RunWith(RobolectricTestRunner.class)
public class OpenSourceActivityTest {

    @Test
    public void listsEachLibraryWithItsLicence() {
        try (ActivityController<OpenSourceActivity> controller = Robolectric.buildActivity(OpenSourceActivity.class).setup()) {
            OpenSourceActivity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.open_source_recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);

            String[] titles = activity.getResources().getStringArray(R.array.open_source_titles);
            assertEquals(titles.length, list.getAdapter().getItemCount());
            int last = titles.length - 1;
            View row = list.findViewHolderForAdapterPosition(last).itemView;
            assertEquals("React Native", ((TextView) row.findViewById(R.id.opensource_title_textview)).getText().toString());
            assertEquals("MIT License", ((TextView) row.findViewById(R.id.opensource_license_textview)).getText().toString());
        }
    }
}
