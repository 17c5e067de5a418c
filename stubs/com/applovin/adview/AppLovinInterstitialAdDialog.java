/* Stand-in for the AppLovin SDK: no ad network is reached here, so no ad is ever received or shown. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog
{
    public void showAndRender(AppLovinAd ad)
    {
    }
}
