// Stand-in for Google Mobile Ads' banner AdView. There is no ad server behind it: every load
// reports to the listener, on the main thread, that no ad was filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
	private String mAdUnitId;
	private AdListener mAdListener;
	
	public AdView(Context context)
	{
		super(context);
	}
	
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void setAdSize(AdSize adSize)
	{
		//no ad is shown, so the size is not used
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
	 * Nothing checks that the size and unit ID are set; Google's AdView throws
	 * IllegalStateException if they are missing.
	 */
	public void loadAd(AdRequest adRequest)
	{
		if(mAdListener != null)
		{
			mAdListener.postNoFill();
		}
	}
	
	/**
	 * Empty here; Google's AdView pauses any extra processing for the ad.
	 */
	public void pause()
	{
	}
	
	public void resume()
	{
	}
	
	public void destroy()
	{
		mAdListener = null;
		removeAllViews();
	}
}
