/* Stand-in for the Facebook Audience Network SDK: no ad network is reached here, so every load fails. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad
{
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId)
    {
    }

    public void setAdListener(InterstitialAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        // Reports the error inside loadAd itself, unlike the SDK, which answers asynchronously.
        listener.onError(this, new AdError());
    }

    public void show()
    {
    }
}
