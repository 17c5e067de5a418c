/* Stand-in for the AdMob SDK: no ad network is reached here, so no ad is ever loaded or shown. */
package com.google.android.gms.ads;

public class AdSize
{
    public static final AdSize SMART_BANNER = new AdSize();
}
