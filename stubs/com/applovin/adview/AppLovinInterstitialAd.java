/* Stand-in for the AppLovin SDK: no ad network is reached here, so no ad is ever received or shown. */
package com.applovin.adview;

import android.content.Context;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd
{
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context)
    {
        return new AppLovinInterstitialAdDialog();
    }
}
