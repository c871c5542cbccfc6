// Stand-in for Google Mobile Ads' InterstitialAd. There is no ad server behind it: every load
// reports to the listener, on the main thread, that no ad was filled, so nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private String mAdUnitId;
	private AdListener mAdListener;
	
	public InterstitialAd(Context context)
	{
	}
	
	public void setAdUnitId(String adUnitId)
	{
		mAdUnitId = adUnitId;
	}
	
	public String getAdUnitId()
	{
		return mAdUnitId;
	}
	
	public void setAdListener(AdListener adListener)
	{
		mAdListener = adListener;
	}
	
	/**
	 * Nothing checks the ad unit ID; Google's InterstitialAd throws IllegalStateException if it is
	 * not set.
	 */
	public void loadAd(AdRequest adRequest)
	{
		if(mAdListener != null)
		{
			mAdListener.postNoFill();
		}
	}
	
	public void show()
	{
		//never loaded, so there is nothing to show
	}
}
