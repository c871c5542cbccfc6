// Stand-in for Amazon Mobile Ads' Ad: what the listener is told about.
package com.amazon.device.ads;

public interface Ad
{
}
