// Stand-in for Google Mobile Ads' OnPaidEventListener (not served here): told of the revenue of an ad impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
