// Stand-in for Google Mobile Ads' AdListener: the callbacks that the stand-in ads call.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Lacks Google's onAdOpened, onAdClosed and onAdLeftApplication callbacks.
 */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
	
	public void onAdFailedToLoad(int errorCode)
	{
	}
	
	//there is no ad server: a load is answered, on the main thread, with no fill
	void postNoFill()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}
}
