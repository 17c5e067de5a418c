/* Stand-in for the AppLovin SDK: no ad network is reached here, so no ad is ever received or shown. */
package com.applovin.sdk;

public class AppLovinAdService
{
    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener)
    {
        // Fails at once, inside this call, whereas the real SDK answers asynchronously.
        listener.failedToReceiveAd(-1);
    }
}
