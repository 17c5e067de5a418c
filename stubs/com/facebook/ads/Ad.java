/* Stand-in for the Facebook Audience Network SDK: no ad network is reached here, so every load fails. */
package com.facebook.ads;

public interface Ad
{
}
