/*
 * Builds a new Bundle on each call holding npa as the string "1"; the activity argument is never
 * read.
 */
package com.talvevex.armadaband.Utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Consent extras for the ad request. The app collects no consent, so the extras ask AdMob for
 * non-personalised ads.
 */
public class GDPR {

    public static Bundle getBundleAd(Activity activity) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
}
