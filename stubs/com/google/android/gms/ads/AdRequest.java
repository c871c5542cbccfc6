// Stand-in for Google Mobile Ads' AdRequest: a plain request; there is no ad server behind it.
package com.google.android.gms.ads;

public class AdRequest
{
	//error code the stand-in ads report: no ad was filled
	public static final int ERROR_CODE_NO_FILL = 3;
	
	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
