/* Stand-in for the AppLovin SDK: no ad network is reached here, so no ad is ever received or shown. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk
{
    public static void initializeSdk(Context context)
    {
    }

    public static AppLovinSdk getInstance(Context context)
    {
        // Returns a new object on each call, unlike the SDK's shared instance.
        return new AppLovinSdk();
    }

    public AppLovinAdService getAdService()
    {
        return new AppLovinAdService();
    }
}
