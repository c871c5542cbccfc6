// Stand-in for Amazon Mobile Ads' AdError: why a load failed, here always that no ad was filled.
package com.amazon.device.ads;

public class AdError
{
}
