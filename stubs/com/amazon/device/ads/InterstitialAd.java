// Stand-in for Amazon Mobile Ads' InterstitialAd. There is no ad server behind it: every load
// reports to the listener, on the main thread, that no ad was filled, so nothing is ever shown.
package com.amazon.device.ads;

import android.app.Activity;

public class InterstitialAd implements Ad
{
	private DefaultAdListener mListener;
	
	public InterstitialAd(Activity activity)
	{
	}
	
	public void setListener(DefaultAdListener listener)
	{
		mListener = listener;
	}
	
	public boolean loadAd()
	{
		if(mListener != null)
		{
			mListener.postNoFill(this);
		}
		return true;
	}
	
	public boolean showAd()
	{
		//never loaded, so there is nothing to show
		return false;
	}
}
