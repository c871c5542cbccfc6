/*
 * Subclasses the ad library's InterstitialAd, passing the activity straight through and adding
 * nothing.
 */
package com.elveza.animegallery.core.miscellaneous;

import android.app.Activity;

import com.amazon.device.ads.InterstitialAd;

public class AmazonInterstitialAd extends InterstitialAd {
    public AmazonInterstitialAd(Activity activity) {
        super(activity);

    }
}
