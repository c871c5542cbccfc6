package com.elveza.animegallery.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.amazon.device.ads.AdRegistration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elveza.animegallery.core.miscellaneous.AdViewListenerAmazon;
import com.elveza.animegallery.core.miscellaneous.AdViewListenerGoogle;
import com.elveza.animegallery.core.miscellaneous.AmazonInterstitialAd;
import com.elveza.animegallery.core.miscellaneous.Constants;
import com.elveza.animegallery.core.miscellaneous.Content;

import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * Full-screen pager over all wallpapers, opened at the grid position it is given. Every second
 * opening shows an interstitial ad.
 */
public class ActivityImagesViewPager extends Activity
{
	//amazon ads
	public static AmazonInterstitialAd mAmazonInterstitialAd;
	
	//google play ads
	public static InterstitialAd mGoogleInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout id comes from Constants, so the launcher's choice of pager layout, dark or
		// light, is used here rather than a fixed layout.
		setContentView(Constants.KEY_VIEWPAGER_BACKGROUND);
		
		// The ad listeners and loaders cast mContext to this activity.
		ApplicationAW.mContext=ActivityImagesViewPager.this;
		
		//custom view pager stuff
		{
			List<String> items=new ArrayList<String>();
			for(Content.wallpaper wallpaper : Content.Wallpapers)
			{
				// The order follows Content.Wallpapers, so a grid position is the same index here;
				// an empty list gives an empty pager.
				items.add("assets://wallpaper/"+wallpaper.TITLE);
			}
			
			// The adapter and pager are the grid's static fields.
			ActivityImagesGridView.mFileAdapter=new UrlPagerAdapter(ApplicationAW.mContext, items);
			ActivityImagesGridView.mGalleryViewPager=(GalleryViewPager)findViewById(R.id.galleryViewPager);
			ActivityImagesGridView.mGalleryViewPager.setAdapter(ActivityImagesGridView.mFileAdapter);
			ActivityImagesGridView.mGalleryViewPager.setCurrentItem(getIntent().getIntExtra("VIEW_PAGER_POSITION", 0));
		}
		
		//interstitial ad, on every second opening
		{
			// All three must hold. With the testing flag set or no network, no ad is loaded, but
			// the toggle below still flips.
			if(!ApplicationAW.TESTING && ApplicationAW.NETWORK_AVAILABLE && Constants.showInterstitialAd)
			{
				// The network is chosen as the grid chooses its banner.
				if(Constants.KEY_AD_CURRENT.equals(Constants.KEY_AD_GOOGLE) || (Constants.KEY_AD_CURRENT.equals(Constants.KEY_AD_NORMAL) && Constants.KEY_GOOGLE_PLAY))
				{
					loadGoogleAdBB(ApplicationAW.mContext);
				}
				else
				{
					loadAmazonAd(ApplicationAW.mContext);
				}
			}
			
			// The toggle flips unconditionally. Starting from false, the first opening skips the
			// ad, the second loads one, the third skips, and so on.
			Constants.showInterstitialAd=!Constants.showInterstitialAd;
		}
	}
	
	//control google ads
	//(interstitial type ad)
	public static void loadGoogleAdBB(Context context)
	{
		Log.i("AD SERVICE BB","GOOGLE INTERSTITIAL IS LOADING");
		// Each call replaces the previous static instance. The listener gets this same object so
		// it can show it once it has loaded.
		mGoogleInterstitialAd=new InterstitialAd(context);
		mGoogleInterstitialAd.setAdUnitId(context.getResources().getString(R.string.ad_unit_id_interstitial_bb));
		mGoogleInterstitialAd.setAdListener(new AdViewListenerGoogle(context,mGoogleInterstitialAd));
		mGoogleInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	//control amazon ads
	//(interstitial type ad)
	public static void loadAmazonAd(Context context)
	{
		Log.i("AD SERVICE","AMAZON INTERSTITIAL IS LOADING");
		// The key is read through ApplicationAW.mContext, not the context argument, so mContext
		// must already be set, as onCreate does.
		AdRegistration.setAppKey(ApplicationAW.mContext.getResources().getString(R.string.ad_api_key));
		
		AdRegistration.enableLogging(false); //stop logging to Log Cat
		AdRegistration.enableTesting(false); //no test ads
		
		// The cast needs an Activity context; any other Context throws ClassCastException.
		mAmazonInterstitialAd=new AmazonInterstitialAd((Activity) context);
		mAmazonInterstitialAd.setListener(new AdViewListenerAmazon(context,mAmazonInterstitialAd));
		mAmazonInterstitialAd.loadAd();
	}
}
