/*
 * Checks TalkAdapter rows directly, without an activity. Messages from others use the left bubble
 * with a creator label, the user's own use the right bubble, and a row passed back in is reused
 * and switched to the other side.
 */
package com.dornevan.sleepbar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dornevan.sleepbar.common.AppConstant;
import com.dornevan.sleepbar.reaml.ChartReaml;
import com.dornevan.sleepbar.view.adapter.TalkAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TalkAdapterTest {

    /**
     * A message with the given creator and owner, whose content comes from the creator so that
     * each row's text can be told apart.
     */
    private static ChartReaml chart(String creator, int owner) {
        ChartReaml chart = new ChartReaml();
        chart.setCreator(creator);
        chart.setContent("text of " + creator);
        chart.setOwner(owner);
        return chart;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void othersShowLeftWithCreatorLabelOwnShowRight() {
        List<ChartReaml> charts = new ArrayList<ChartReaml>();
        charts.add(chart("AABBCCDDEEFF", AppConstant.OWNER_OTHER));
        // A one-character creator, which is expected below to get the fixed label instead of a
        // hash suffix.
        charts.add(chart("A", AppConstant.OWNER_OTHER));
        charts.add(chart("me", AppConstant.OWNER));
        TalkAdapter adapter = new TalkAdapter(RuntimeEnvironment.getApplication(), charts, R.layout.adapter_talk);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // A null convertView makes the adapter inflate a new row.
        View row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_left).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rl_right).getVisibility());
        assertEquals("text of AABBCCDDEEFF", text(row, R.id.tv_left));
        // md5("AABBCCDDEE") = 92890464a544a3900d075df17b920445
        assertEquals(" -- 0d075df17b920445", text(row, R.id.tv_left_creator));

        // Passing the first row back in reuses it, so this also checks that the old label is
        // replaced.
        assertEquals(" -- 陌生人", text(adapter.getView(1, row, parent), R.id.tv_left_creator));

        View reused = adapter.getView(2, row, parent);
        // The same object comes back, so the holder on its tag was reused and no row was inflated.
        assertEquals(row, reused);
        assertEquals(View.GONE, row.findViewById(R.id.rl_left).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_right).getVisibility());
        assertEquals("text of me", text(row, R.id.tv_right));
    }
}
