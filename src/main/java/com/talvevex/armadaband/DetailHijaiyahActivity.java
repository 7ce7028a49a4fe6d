/*
 * Plays one of twenty bundled audio tracks. It shows the track's title and loads a lyrics page
 * from the app's assets, and a once-per-second tick drives the seek bar and the time labels from
 * the player's position. onCreate reads the starting track number from the launching intent, then
 * putarLagu releases any current player, creates one for the number in suara, starts it and posts
 * a new tick. The tick, the prev and next buttons and nextLagu all change suara with wrap-around
 * between 1 and jumlahlagu, then call putarLagu again. stopPlaying is the shared teardown: it
 * releases mPlayer, sets it to null and cancels the pending tick, and the toolbar arrow, back
 * press and onDestroy all call it.
 */
package com.talvevex.armadaband;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talvevex.armadaband.Utils.GDPR;

public class DetailHijaiyahActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * When false, loadBannerAd requests no banner and only writes a debug log.
     */
    boolean ENABLE_ADMOB_BANNER_ADS = true;
    private AdView adView;

    @BindView(R.id.txtDurasi) TextView txtDurasi;
    @BindView(R.id.txtCurrentDurasi) TextView txtCurrentDurasi;
    @BindView(R.id.imageButton) ImageButton imageButton;
    /**
     * Replaced on every track change and null between stopPlaying and the next MediaPlayer.create;
     * the tick and the seek-bar listener test it for null before use.
     */
    private MediaPlayer mPlayer;

    private Handler mHandler;
    /**
     * Kept in a field so that stopPlaying can pass the same instance to removeCallbacks and cancel
     * the pending tick.
     */
    private Runnable mRunnable;
    @BindView(R.id.txt_nama_huruf) TextView txt_nama_huruf;
    @BindView(R.id.seekBar) SeekBar sb;
    /**
     * Track number that putarLagu maps to a resource; navigation keeps it within 1..jumlahlagu. It
     * comes from EXTRA_SUARA, which defaults to 0 when the extra is absent.
     */
    int suara;
    /**
     * Wrap bound for prev, next and nextLagu; it has to match the highest number putarLagu handles
     * and the length of the MyData arrays.
     */
    int jumlahlagu=20;
    @BindView(R.id.weblirik)
    WebView wv;
    @BindView(R.id.btn_prev)
    ImageButton btn_prev;
    @BindView(R.id.btn_next)
    ImageButton btn_next;
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static  String judul;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_hijaiyah);
        // Must run before any @BindView field is read; it fills them through
        // DetailHijaiyahActivity_ViewBinding.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                finish();
            }
        });

        loadBannerAd();
        Intent intent=getIntent();
         judul=intent.getStringExtra("EXTRA_JUDUL");
        suara=intent.getIntExtra("EXTRA_SUARA",0);
        // Shown only briefly, because putarLagu at the end of onCreate overwrites the label with
        // its own hard-coded title for the track.
        txt_nama_huruf.setText(judul);

        mHandler = new Handler();

        imageButton.setOnClickListener(this);
        // Starts as the pause icon because putarLagu at the end of onCreate begins playback at
        // once.
        imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
        btn_prev.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(mPlayer != null && fromUser) {
                    // The bar counts whole seconds, so progress is scaled back to milliseconds;
                    // for example, 75 becomes seekTo(75000). The fromUser check keeps the tick's
                    // own setProgress calls from seeking the player every second.
                    mPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Runs last, after the handler and the listeners exist, because putarLagu posts its tick
        // on mHandler.
        putarLagu();
    }

    @Override
    public void onClick(View v) {
        // Pauses or resumes the existing player in place, keeping its position, and swaps the icon
        // to show the action that is available next.
        if(v== imageButton){
            if (mPlayer.isPlaying()){
                if(mPlayer != null) {
                    mPlayer.pause();
                    imageButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            }else{
                if(mPlayer != null) {
                    mPlayer.start();
                    imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                }
            }
        }
        else if (v==btn_prev){
            // putarLagu always starts playback, so a play icon left over from a pause is switched
            // back to pause before the track changes.
            if (mPlayer.isPlaying()==false){
                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }
            // Wraps backwards: from 1 (or anything below 1) to jumlahlagu, so 1 becomes 20, while
            // 5 becomes 4. A value above jumlahlagu matches neither branch and nothing happens.
            if (suara<=1){
                suara=jumlahlagu;

                putarLagu();
            } else if (suara>1 && suara <=jumlahlagu){
                suara=suara-1;
                putarLagu();
            }
        }
        else  if (v==btn_next){
            if (mPlayer.isPlaying()==false){
                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }
            // Mirrors nextLagu: 20 wraps to 1 and 7 becomes 8.
            if (suara>=jumlahlagu){
                suara=1;
                putarLagu();
            } else if (suara>=1 && suara < jumlahlagu){
                suara=suara+1;
                putarLagu();
            }
        }
    }

    /**
     * Each branch ties one track number to a raw audio resource, a label and the asset page
     * lelelmusikN.html with the same N. Each branch tests a distinct value, so their order has no
     * effect.
     */
    private void putarLagu() {
        // Tearing down first releases the previous player and cancels its tick, so two tracks or
        // two ticks never run together.
        stopPlaying();
        if (suara==1){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.adam);
            txt_nama_huruf.setText("1.ADAM HAWA");
            wv.loadUrl("file:///android_asset/lelelmusik1.html");
        }else  if (suara==2){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.apa);
            txt_nama_huruf.setText("2.APA YANG KAU CARI ");
            wv.loadUrl("file:///android_asset/lelelmusik2.html");
        }else if (suara==3){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.asalkau);
            txt_nama_huruf.setText("3.ASAL KAU BAHAGIA");
            wv.loadUrl("file:///android_asset/lelelmusik3.html");
        }else if (suara==4){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.bebaskan);
            txt_nama_huruf.setText("4.BEBASKAN DIRIKU ");
            wv.loadUrl("file:///android_asset/lelelmusik4.html");
        }else if (suara==5){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.berhati);
            txt_nama_huruf.setText("5.BERHATI BESAR ");
            wv.loadUrl("file:///android_asset/lelelmusik5.html");
        }else if (suara==7){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.cintaitu);
            txt_nama_huruf.setText("7.CINTA ITU BUTA ");
            wv.loadUrl("file:///android_asset/lelelmusik7.html");
        }else if (suara==8){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.hargai);
            txt_nama_huruf.setText("8.HARGAI AKU ");
            wv.loadUrl("file:///android_asset/lelelmusik8.html");
        }else if (suara==9){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.harusnya);
            txt_nama_huruf.setText("9.HARUSNYA AKU");
            wv.loadUrl("file:///android_asset/lelelmusik9.html");
        }else if (suara==10){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.jangan);
            txt_nama_huruf.setText("10.JANGAN BERSEDIH ");
            wv.loadUrl("file:///android_asset/lelelmusik10.html");
        }else if (suara==11){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.katakan);
            txt_nama_huruf.setText("11.KATAKAN SEJUJURNYA");
            wv.loadUrl("file:///android_asset/lelelmusik11.html");
        }else if (suara==12){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.kau);
            txt_nama_huruf.setText("12.KAU YANG TERINDAH");
            wv.loadUrl("file:///android_asset/lelelmusik12.html");
        }else if (suara==13){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.mabuk);
            txt_nama_huruf.setText("13.MABUK CINTA ");
            wv.loadUrl("file:///android_asset/lelelmusik13.html");
        }else if (suara==6){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.bukahatimu);
            txt_nama_huruf.setText("6.BUKA HATIMU ");
            wv.loadUrl("file:///android_asset/lelelmusik6.html");
        }else if (suara==14){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.maudibawa);
            txt_nama_huruf.setText("14.MAU DI BAWA KEMANA");
            wv.loadUrl("file:///android_asset/lelelmusik14.html");
        }else if (suara==15){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.pemilik);
            txt_nama_huruf.setText("15.PEMILIK HATI");
            wv.loadUrl("file:///android_asset/lelelmusik15.html");
        }else if (suara==16){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.pencuri);
            txt_nama_huruf.setText("16.PENCURI HATI ");
            wv.loadUrl("file:///android_asset/lelelmusik16.html");
        }else if (suara==17){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.pergipagi);
            txt_nama_huruf.setText("17.PERGI PAGI");
            wv.loadUrl("file:///android_asset/lelelmusik17.html");
        }else if (suara==18){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.pulangmalu);
            txt_nama_huruf.setText("18.PULANG MALU TAK PULANG RINDU");
            wv.loadUrl("file:///android_asset/lelelmusik18.html");
        }else if (suara==19){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.rela);
            txt_nama_huruf.setText("19.RELA");
            wv.loadUrl("file:///android_asset/lelelmusik19.html");
        }else if (suara==20){
            mPlayer = MediaPlayer.create(DetailHijaiyahActivity.this, R.raw.wanita);
            txt_nama_huruf.setText("20.WANITA PALING BAHAGIA ");
            wv.loadUrl("file:///android_asset/lelelmusik20.html");
        }

        // Starting the player before reading its stats and building the seek bar means that every
        // call leaves exactly one tick pending.
        mPlayer.start();
        getAudioStats();
        initializeSeekBar();
    }

    @Override
    public void onBackPressed() {
        stopPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // A rotation or any other destroy must not leave the player or the tick running.
        stopPlaying();
        super.onDestroy();
    }

    protected void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.stop();
            // The value is in milliseconds while the bar's maximum is in seconds, so the bar is
            // pushed to its end.
            sb.setProgress(mPlayer.getDuration());
            mPlayer.release();
            // Nulling the field is what the tick and the seek-bar listener check after the player
            // is released.
            mPlayer = null;

            if(mHandler != null) {
                // Cancellation sits inside the player check, so it happens only when a player
                // existed.
                mHandler.removeCallbacks(mRunnable);
            }
        }
    }

    /**
     * Called once when a track starts and then on every tick; both labels are formatted by
     * milliSecondsToTimer.
     */
    protected void getAudioStats() {
        long duration   = mPlayer.getDuration();
        long currentDuration = mPlayer.getCurrentPosition();
        txtCurrentDurasi.setText(""+milliSecondsToTimer(currentDuration));
        txtDurasi.setText(""+milliSecondsToTimer(duration));
    }

    protected void initializeSeekBar() {
        // The maximum is in whole seconds; for example, a 215400 ms track gives a maximum of 215.
        sb.setMax(mPlayer.getDuration()/1000);

        mRunnable = new Runnable() {
            @Override
            public void run() {
                if(mPlayer != null){

                    int mCurrentPosition = mPlayer.getCurrentPosition()/1000; // In seconds

                    sb.setProgress(mCurrentPosition);
                    getAudioStats();
                    // Advances one second early because the tick runs once a second and could step
                    // past the exact end. With a duration of 215 s, it advances when the position
                    // reaches 214.
                    if ((mPlayer.getDuration()/1000)-1 <=mCurrentPosition){
                        nextLagu();
                        // putarLagu has posted the new track's tick, so this one must not repost.
                        return;
                    }
                }
                // Otherwise the tick reposts itself one second later and keeps running until
                // stopPlaying removes it.
                mHandler.postDelayed(mRunnable, 1000);
            }
        };

        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Used by the tick at the end of a track, with the same wrap rule as the next button.
     */
    private void nextLagu() {
        if (suara>=jumlahlagu){
            suara=1;
            putarLagu();
        } else if (suara>=1 && suara < jumlahlagu){
            suara=suara+1;
            putarLagu();
        }
    }

    /**
     * Example: 3725000 ms gives hours 1, minutes 2 and seconds 5, so the result is "1:2:05";
     * 215400 ms gives "3:35". Only the seconds are zero-padded.
     */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        // Integer division drops the remainder, so each unit is truncated rather than rounded.
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }
    public void loadBannerAd() {
        if (ENABLE_ADMOB_BANNER_ADS) {
            adView = findViewById(R.id.adView);
            // The extras bundle from GDPR.getBundleAd goes to the AdMob adapter with the request.
            // The listener then shows the view once an ad loads and hides it if loading fails.
            Bundle extras = GDPR.getBundleAd(this);

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } else {
            Log.d("AdMob", "AdMob Banner is Disabled");
        }
    }

}
