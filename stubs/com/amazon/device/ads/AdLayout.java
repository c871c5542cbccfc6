// Stand-in for Amazon Mobile Ads' banner AdLayout. There is no ad server behind it: every load
// reports to the listener, on the main thread, that no ad was filled.
package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad
{
	private DefaultAdListener mListener;
	
	public AdLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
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
}
