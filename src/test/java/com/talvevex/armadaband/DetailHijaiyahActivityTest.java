/*
 * Runs the player screen under Robolectric as the launcher would start it, reads its private
 * mPlayer, mHandler and mRunnable by reflection, and advances the main looper to run its
 * once-a-second tick. setUp gives every track the same length, so the bar maximum, the labels and
 * the last-second jump to the next track can be predicted. assertPlaying checks title, web page,
 * raw resource and playing state together; assertReleased checks that the player reached END and
 * that no tick is left queued.
 */
package com.talvevex.armadaband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.talvevex.armadaband.Utils.GDPR;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailHijaiyahActivityTest {
    /** 3:35.4 of audio: the bar counts 215 whole seconds. */
    private static final int DURATION = 215400;

    /**
     * Runs before each test: every data source gets 215400 ms and a preparation delay of 0, so
     * prepare completes at once.
     */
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
        // The title index is suara minus 1 because tracks count from 1 and nameArray from 0; setup
        // takes the activity through create, start and resume, so playback has begun by return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailHijaiyahActivity.class)
                .putExtra("EXTRA_JUDUL", MyData.nameArray[suara - 1])
                .putExtra("EXTRA_SUARA", suara);
        return Robolectric.buildActivity(DetailHijaiyahActivity.class, intent).setup().get();
    }

    static MediaPlayer player(DetailHijaiyahActivity activity) {
        // The field is looked up by name at runtime, so renaming mPlayer breaks these tests
        // without a compile error.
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
        // 215400 ms is 215 whole seconds, that is 3 minutes 35, with the 0.4 s dropped; the same
        // 215 is the bar maximum.
        assertEquals("3:35", activity.txtDurasi.getText().toString());
        assertEquals(215, activity.sb.getMax());
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(activity));
    }

    @Test
    public void roundButtonPausesAndResumes() {
        DetailHijaiyahActivity activity = launch(1);

        activity.imageButton.performClick();
        assertFalse(player(activity).isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(activity));

        activity.imageButton.performClick();
        assertTrue(player(activity).isPlaying());
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(activity));
    }

    @Test
    public void prevAndNextStepAndWrap() {
        DetailHijaiyahActivity activity = launch(20);
        // Paused first, so the checks below show that a track change restarts playback and
        // restores the pause icon.
        activity.imageButton.performClick();

        // From track 20, next wraps to 1; from 1, prev wraps back to 20.
        activity.btn_next.performClick();
        assertPlaying(activity, 1, R.raw.adam);
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(activity));

        activity.btn_prev.performClick();
        assertPlaying(activity, 20, R.raw.wanita);

        activity.btn_prev.performClick();
        assertPlaying(activity, 19, R.raw.rela);
    }

    @Test
    public void userMoveOfTheBarSeeksAndTheTickDoesNot() {
        DetailHijaiyahActivity activity = launch(1);
        final int[] seeks = {0};
        player(activity).setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                seeks[0]++;
            }
        });

        // Three ticks move progress to 3 without any seek, so the bar listener must ignore changes
        // that don't come from the user.
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals(3, activity.sb.getProgress());
        assertEquals(0, seeks[0]);

        // A key press on the bar counts as a user change and must seek the player once; idle runs
        // what the seek posted before the count is read.
        activity.sb.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowMainLooper().idle();
        assertEquals(1, seeks[0]);
        // The bar counts seconds and the player milliseconds, so the two are compared in whole
        // seconds.
        assertEquals(activity.sb.getProgress(), player(activity).getCurrentPosition() / 1000);
    }

    @Test
    public void tickFollowsThePositionAndAdvancesOnTheLastSecond() {
        DetailHijaiyahActivity activity = launch(20);

        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals(3, activity.sb.getProgress());
        assertEquals("0:03", activity.txtCurrentDurasi.getText().toString());
        assertEquals("3:35", activity.txtDurasi.getText().toString());

        // Playback reaches 213.5 s, then 214.5 s: the last whole second of 215.4 s.
        player(activity).seekTo(212500);
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // 213500 ms gives 213, one short of 214, the last whole second of 215400 ms, so track 20
        // keeps playing.
        assertEquals(213, activity.sb.getProgress());
        assertPlaying(activity, 20, R.raw.wanita);

        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // At 214500 ms the tick reads 214 and moves on; from track 20 that wraps to track 1, whose
        // elapsed label restarts at 0:00.
        assertPlaying(activity, 1, R.raw.adam);
        assertEquals("0:00", activity.txtCurrentDurasi.getText().toString());
    }

    @Test
    public void backArrowAndBackKeyReleaseThePlayerAndClose() {
        DetailHijaiyahActivity activity = launch(1);
        MediaPlayer player = player(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is an ImageButton child, so clicking every such child
        // presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertLeft(activity, player);

        activity = launch(1);
        player = player(activity);
        // Both halves are sent because the activity's default back handling acts on the key
        // release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertLeft(activity, player);

        // A rotation destroys the screen without either: its player and tick must not outlive it.
        ActivityController<DetailHijaiyahActivity> controller =
                Robolectric.buildActivity(DetailHijaiyahActivity.class, activity.getIntent()).setup();
        activity = controller.get();
        player = player(activity);
        controller.recreate();
        assertReleased(activity, player);
    }

    @Test
    public void failedBannerCollapsesAndAsksForNonPersonalisedAds() {
        DetailHijaiyahActivity activity = launch(1);

        // The stub AdView fails every load, so the activity's listener must have hidden the
        // banner.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals("1", GDPR.getBundleAd(activity).getString("npa"));
    }

    @Test
    public void timerShowsHoursOnlyWhenNonzeroAndPadsSeconds() {
        DetailHijaiyahActivity activity = launch(1);

        // 5000 ms gives 0:05 with seconds padded; 3725000 ms is 1 h 2 min 5 s, and minutes stay
        // unpadded even after hours.
        assertEquals("0:05", activity.milliSecondsToTimer(5000));
        assertEquals("10:00", activity.milliSecondsToTimer(600000));
        assertEquals("1:2:05", activity.milliSecondsToTimer(3725000));
    }

    private static void assertPlaying(DetailHijaiyahActivity activity, int suara, int raw) {
        assertEquals(MyData.nameArray[suara - 1], activity.txt_nama_huruf.getText().toString());
        assertEquals("file:///android_asset/lelelmusik" + suara + ".html", shadowOf(activity.wv).getLastLoadedUrl());
        assertEquals(raw, shadowOf(player(activity)).getSourceResId());
        assertTrue(player(activity).isPlaying());
    }

    private static void assertLeft(DetailHijaiyahActivity activity, MediaPlayer released) {
        assertReleased(activity, released);
        assertTrue(activity.isFinishing());
    }

    private static void assertReleased(DetailHijaiyahActivity activity, MediaPlayer released) {
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());
        Handler handler = ReflectionHelpers.getField(activity, "mHandler");
        // hasCallbacks with the activity's own runnable tells whether a tick is still queued on
        // its handler.
        assertFalse(handler.hasCallbacks(ReflectionHelpers.<Runnable>getField(activity, "mRunnable")));
    }
}
