// Stands in for Google Mobile Ads' AdListener: the callback a load reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
