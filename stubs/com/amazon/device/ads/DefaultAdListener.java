// Stand-in for Amazon Mobile Ads' DefaultAdListener: the callbacks that the stand-in ads call.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Lacks Amazon's onAdExpanded, onAdCollapsed and onAdDismissed callbacks.
 */
public class DefaultAdListener
{
	public void onAdLoaded(Ad ad, AdProperties adProperties)
	{
	}
	
	public void onAdFailedToLoad(Ad ad, AdError adError)
	{
	}
	
	//there is no ad server: a load is answered, on the main thread, with no fill
	void postNoFill(final Ad ad)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				onAdFailedToLoad(ad, new AdError());
			}
		});
	}
}
