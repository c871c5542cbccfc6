// Stand-in for Amazon Mobile Ads' DefaultAdListener: the callbacks that the stand-in ads call.
package com.amazon.device.ads;

public class DefaultAdListener
{
	public void onAdLoaded(Ad ad, AdProperties adProperties)
	{
	}
	
	public void onAdFailedToLoad(Ad ad, AdError adError)
	{
	}
}
