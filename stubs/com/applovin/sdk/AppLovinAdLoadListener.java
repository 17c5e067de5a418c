/* Stand-in for the AppLovin SDK: no ad network is reached here, so no ad is ever received or shown. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener
{
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
