// Stand-in for Amazon Mobile Ads' AdRegistration. There is no ad server behind the stand-ins, so
// the app key and the switches change nothing.
package com.amazon.device.ads;

public class AdRegistration
{
	public static void setAppKey(String appKey)
	{
	}
	
	public static void enableLogging(boolean enable)
	{
	}
	
	public static void enableTesting(boolean enable)
	{
	}
}
