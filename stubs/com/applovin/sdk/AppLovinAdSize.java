/* Stand-in for the AppLovin SDK: no ad network is reached here, so no ad is ever received or shown. */
package com.applovin.sdk;

public class AppLovinAdSize
{
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
