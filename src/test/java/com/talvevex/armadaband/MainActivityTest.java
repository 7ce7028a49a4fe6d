/*
 * Starts whatever activity the manifest's launch intent names and finds its list as the only child
 * of the content frame. It then checks one row's contents, and the intent that row's click
 * produces, against MyData values.
 */
package com.talvevex.armadaband;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheTracksAndOpensTheTappedOne() throws Exception {
        // The activity the manifest names as launcher, started as the home screen starts it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talvevex.armadaband");
        // The class is looked up by name from the intent, so the test follows any change to the
        // manifest's launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter adapter = list.getAdapter();

        assertEquals(20, adapter.getCount());
        // A null convertView makes the adapter inflate a fresh row for position 6, the seventh
        // track.
        View row = adapter.getView(6, null, list);
        // The trailing space belongs to the stored title.
        assertEquals("7.CINTA ITU BUTA ", ((TextView) row.findViewById(R.id.txt_judul)).getText().toString());
        assertEquals("Top Lagu armadaband", ((TextView) row.findViewById(R.id.txt_versi)).getText().toString());
        assertEquals(R.drawable.huruf,
                shadowOf(((ImageView) row.findViewById(R.id.img_lagu)).getDrawable()).getCreatedFromResId());

        list.performItemClick(row, 6, adapter.getItemId(6));
        // The shadow records the intent without starting the player screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailHijaiyahActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7.CINTA ITU BUTA ", started.getStringExtra("EXTRA_JUDUL"));
        // Position 6 yields track number 7; the default 0 would reveal a missing or non-int extra.
        assertEquals(7, started.getIntExtra("EXTRA_SUARA", 0));
    }
}
