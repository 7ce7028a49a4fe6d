package com.talvevex.armadaband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailHijaiyahActivityTest {
    /** 3:35.4 of audio: the bar counts 215 whole seconds. */
    private static final int DURATION = 215400;

    @Before
    public void setUp() {
        // The device's part: every track reports the same duration.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(DURATION, 0);
            }
        });
    }

    /** Starts the player as the launcher does for track suara. */
    static DetailHijaiyahActivity launch(int suara) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailHijaiyahActivity.class)
                .putExtra("EXTRA_JUDUL", MyData.nameArray[suara - 1])
                .putExtra("EXTRA_SUARA", suara);
        return Robolectric.buildActivity(DetailHijaiyahActivity.class, intent).setup().get();
    }

    static MediaPlayer player(DetailHijaiyahActivity activity) {
        return ReflectionHelpers.getField(activity, "mPlayer");
    }

    static int icon(DetailHijaiyahActivity activity) {
        return shadowOf(activity.imageButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheChosenTrack() {
        DetailHijaiyahActivity activity = launch(3);

        assertEquals("3.ASAL KAU BAHAGIA", activity.txt_nama_huruf.getText().toString());
        assertEquals("file:///android_asset/lelelmusik3.html", shadowOf(activity.wv).getLastLoadedUrl());
        assertEquals(R.raw.asalkau, shadowOf(player(activity)).getSourceResId());
        assertTrue(player(activity).isPlaying());
        assertEquals("0:00", activity.txtCurrentDurasi.getText().toString());
        assertEquals("3:35", activity.txtDurasi.getText().toString());
        assertEquals(215, activity.sb.getMax());
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(activity));
    }
}
