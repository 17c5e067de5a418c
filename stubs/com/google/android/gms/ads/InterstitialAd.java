/* Stand-in for the AdMob SDK: no ad network is reached here, so no ad is ever loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void loadAd(AdRequest adRequest)
    {
    }

    public void setAdListener(AdListener listener)
    {
    }

    public boolean isLoaded()
    {
        // Always false, whereas AdMob returns true once an ad loads.
        return false;
    }

    public void show()
    {
    }
}
