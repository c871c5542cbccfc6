/*
 * A Google AdListener shared by banners and interstitials. The constructor used decides which of
 * the two fields is set, and onAdLoaded branches on that field.
 */
package com.elveza.animegallery.core.miscellaneous;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Listens to a single Google ad, either an interstitial or a banner depending on the constructor
 * used; the other field stays null.
 */
public class AdViewListenerGoogle extends AdListener {

    //GOOGLE OBJECTS
    protected Context mContext;
    protected AdView mAdView;
    protected InterstitialAd mInterstitialAd;

    //Google adview for interstitial load
    public AdViewListenerGoogle(Context context, InterstitialAd adview)
    {
        mContext = context;
        mInterstitialAd = adview;
    }

    //Google adview for banner load
    public AdViewListenerGoogle(Context context, AdView adview)
    {
        mContext = context;
        mAdView = adview;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // The interstitial is shown as soon as it loads.
        if (mInterstitialAd != null) {
            // A banner listener has mInterstitialAd null, so a loaded banner gets only the
            // superclass call here.
            mInterstitialAd.show();
        }
    }

    /**
     * Only logged: Amazon's fallback already ends at Google, so there is nothing further to try.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        // The SDK's error code is logged as it arrives, and no retry or other network follows.
        Log.i("AD SERVICE", "GOOGLE AD FAILED TO LOAD: " + errorCode);
    }
}
