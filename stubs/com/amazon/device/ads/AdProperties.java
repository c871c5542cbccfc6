// Stand-in for Amazon Mobile Ads' AdProperties: the stand-in ads never load, so it holds nothing.
package com.amazon.device.ads;

public class AdProperties
{
}
