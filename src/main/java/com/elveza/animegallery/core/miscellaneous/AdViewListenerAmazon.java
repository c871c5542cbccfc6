package com.elveza.animegallery.core.miscellaneous;

import android.content.Context;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.DefaultAdListener;
import com.elveza.animegallery.core.ActivityImagesGridView;
import com.elveza.animegallery.core.ActivityImagesViewPager;

/**
 * Listens to a single Amazon ad, either an interstitial or a banner depending on the constructor
 * used; the other field stays null.
 */
public class AdViewListenerAmazon extends DefaultAdListener {

    //Ad listener to check if ad is available
    //AMAZON OBJECTS
    protected Context mContext;
    protected AdLayout mAdLayout;
    protected AmazonInterstitialAd mInterstitialAd;

    //Amazon adview for interstitial load
    public AdViewListenerAmazon(Context context, AmazonInterstitialAd adview)
    {
        mContext = context;
        mInterstitialAd = adview;
    }

    //Amazon adview for banner load
    public AdViewListenerAmazon(Context context, AdLayout adview)
    {
        mContext = context;
        mAdLayout = adview;
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        super.onAdLoaded(ad, adProperties);

        // The identity check ignores events from other ads. The interstitial is shown as soon as
        // it loads.
        if(mInterstitialAd != null && ad == mInterstitialAd) {
            mInterstitialAd.showAd();
        }

        if (mAdLayout != null) {
            //nothing

        }

    }

    /**
     * On failure the Google loader is used instead: through ActivityImagesViewPager for the
     * interstitial and through ActivityImagesGridView for the banner.
     */
    @Override
    public void onAdFailedToLoad(Ad ad, AdError adError) {

        //AD LISTENER IF AMAZON ADVIEW IS FAILED TO BE DISPLAYED
        if (mInterstitialAd != null && ad == mInterstitialAd) {
            //Load BB Interstitial for instance
            ActivityImagesViewPager.loadGoogleAdBB(mContext);
        }

        if (mAdLayout != null && ad == mAdLayout) {
            //Load BB Banner for instance
            ActivityImagesGridView.loadGoogleAdBB(mContext);
        }

    }


}
